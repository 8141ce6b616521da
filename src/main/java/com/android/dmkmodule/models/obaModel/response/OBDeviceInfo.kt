/*
 * Device identity fields read from JSON: a fronthaul BSSID per band, model and serial numbers, and
 * the WAN and backhaul Wi-Fi MACs.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBDeviceInfo {

   @SerializedName("FH_24G_BSSID")

    var fh24G: String? = null

    @SerializedName("FH_5G_BSSID")

   var fh5G: String? = null

    @SerializedName("MAX_MODEL_NO")

   var modelNo: String? = null

    @SerializedName("MAX_SERIAL_NO")

   var serialNo: String? = null

    @SerializedName("MAX_WAN_MAC")

   var wanMac: String? = null

    /**
     * This key has mixed casing, and Gson matches it only when it is spelled exactly as in the
     * JSON.
     */
    @SerializedName("MAX_WiFi_MAC_BH")

   var wifiMacBH: String? = null
}
