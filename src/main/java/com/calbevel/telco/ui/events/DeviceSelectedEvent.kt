/*
 * Declares a holder for a serial number, a MAC address and an integer router type, all mutable.
 */
package com.calbevel.telco.ui.events

class DeviceSelectedEvent (
    var serialNum: String,
    var macAddr: String,
    var routerType: Int
)
