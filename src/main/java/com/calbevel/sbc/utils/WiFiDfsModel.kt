/*
 * Plain holder of Wi-Fi channel settings as nullable strings, each null until assigned.
 */
package com.calbevel.sbc.utils

class WiFiDfsModel {
    var idx: String? = null
    var enable: String?=null
    var wlSet: String?=null
    var channel: String?=null
    var bandwidth: String?=null
    var autochannel: String?=null
    var sideband: String?=null
    var wlacdfs: String?=null
}
