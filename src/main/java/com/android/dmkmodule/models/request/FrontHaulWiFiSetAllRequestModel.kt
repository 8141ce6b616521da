/*
 * Gson-mapped request body with an OPERTYPE string and two WifiSetall objects, one under
 * WIFI_SET_ALL and one under WIFI_5G.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class FrontHaulWiFiSetAllRequestModel {


    @SerializedName("WIFI_SET_ALL")
    var wifiSetAll: WifiSetall? = null

    @SerializedName("WIFI_5G")
    var wifiSet5G: WifiSetall? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    /**
     * Holds the PASSPHRASE and SSIDNAME strings; this one type serves both keys.
     */
    class WifiSetall {
        @SerializedName("PASSPHRASE")
        var passPhrase: String? = null

        @SerializedName("SSIDNAME")
        var ssidName: String? = null
    }
}
