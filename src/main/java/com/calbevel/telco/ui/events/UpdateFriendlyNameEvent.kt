/*
 * Declares a read-only holder of MAC, friendly name and device type strings.
 */
package com.calbevel.telco.ui.events

class UpdateFriendlyNameEvent(val mac: String, val friendlyName: String, val deviceType: String) {
}
