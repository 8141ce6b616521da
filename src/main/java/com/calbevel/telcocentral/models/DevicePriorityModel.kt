/*
 * Mutable holder for a device's MAC address, enable flag and duration, all as strings.
 */
package com.calbevel.telcocentral.models

class DevicePriorityModel {
    var macAddress: String? = null
    var enable: String? = null
    var duration: String? = null
}
