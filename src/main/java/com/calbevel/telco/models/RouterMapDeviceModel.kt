/*
 * Mutable per-device record for a router map, holding identity, status, link-rate, channel and
 * signal fields plus two Drawables for display. Every field starts null, 0 or false until callers
 * set it.
 */
package com.calbevel.telco.models

import android.graphics.drawable.Drawable

class RouterMapDeviceModel {
    var macAddr: String? = null
    var status: String? = null
    var manufacturer: String? = null
    var hostname: String? = null
    var friendlyName: String? = null
    var deviceType: String? = null
    var signalLevel: Drawable? = null
    var downLinkRateAvg: String? = null
    var upLinkRateAvg: String? = null
    /**
     * Nullable yet starts at 0, so unset and zero look alike.
     */
    var rssiavg: Int? = 0
    var ghzType: String? = null
    var ipAddr: String? = null
    var isActive: Int = 0
    var lastOnline: String? = null
    var channel: String? = null
    var image: Drawable? = null
    var expanded: Boolean = false
    var channel24: Int?= 0
    var channel5: Int?= 0
}
