/*
 * Mutable settings of one Wi-Fi radio or network, such as SSID, security, channel, band and power.
 */
package com.calbevel.telcocentral.models

class WifiDetailsGroup {
    var radioName: String? = null
    /**
     * filterId and guestNwEn start at 0 rather than null, unlike every other field here, though
     * both stay nullable.
     */
    var filterId: Int? = 0
    var guestNwEn: Int? = 0
    var enabled: String? = null
    var radioFreq: String? = null
    var band: String? = null
    var ssid: String? = null
    var securityMethod: String? = null
    var mode: String? = null
    var passphrase: String? = null
    var channel: String? = null
    var power: String? = null
    var securityEnc: String? = null
    var status: String? = null
    var autoChannel: String? = null
    var sideband: String? = null
    var bandwidth: String? = null
}
