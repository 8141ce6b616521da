/*
 * Mutable holder of per-station link figures such as addresses, byte counts, rates, RSSI and
 * signal strength, all nullable strings that stay null until assigned.
 */
package com.calbevel.telcocentral.models

class LinkSpeedModel {
    var active: String? = null
    var opStandard: String? = null
    var macaddress: String? = null
    var staaddress: String? = null
    var ipAddress: String? = null
    var bytesSent: String? = null
    var bytesRecv: String? = null
    var txRate: String? = null
    var rxRate: String? = null
    var downLinkRate: String? = null
    var upLinkRate: String? = null
    var rssi: String? = null
    var signalStrength: String? = null
    var idx: String? = null
}
