/*
 * Holds a MAC address with its average downlink and uplink rates as strings.
 */
package com.calbevel.telcocentral.models

class MetricsAllModel {
    var macAddress: String? = null
    var downLinkRateAvg: String? = null
    var upLinkRateAvg: String? = null
}
