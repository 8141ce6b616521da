/*
 * Declares a read-only holder of three strings: MAC, friendly name and device type.
 */
package com.calbevel.telco.ui.events

class UpdateDeviceTypeEvent(val mac: String, val friendlyName: String, val deviceType: String) {
}
