/*
 * Gson model of device identity values: model and serial numbers, two MAC addresses and the FH_24G
 * and FH_5G BSSIDs, each nullable and null when its key is missing.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class OBDeviceInfo {
    @SerializedName("MAX_MODEL_NO")
    var modelNo: kotlin.String? = null

    @SerializedName("MAX_SERIAL_NO")
    var serialNo: kotlin.String? = null

    @SerializedName("MAX_WiFi_MAC_BH")
    var wifiMacBH: kotlin.String? = null

    @SerializedName("MAX_WAN_MAC")
    var wanMac: kotlin.String? = null

    @SerializedName("FH_24G_BSSID")
    var fh24G: kotlin.String? = null

    @SerializedName("FH_5G_BSSID")
    var fh5G: kotlin.String? = null
}
