/*
 * Pairs a STATUS string with two guest Wi-Fi arrays, one for WIFI_GUEST_24G and one for
 * WIFI_GUEST_5G, each parsed into WifiGuestModel entries. Either list is null when its key is
 * missing.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WiFiGuestResponseModel {
    @Expose
    @SerializedName("STATUS")
    val status: String? = null

    @Expose
    @SerializedName("WIFI_GUEST_24G")
    var wifiGuest24GResponse: ArrayList<WifiGuestModel>? = null

    @Expose
    @SerializedName("WIFI_GUEST_5G")
    var wifiGuest5GResponse: ArrayList<WifiGuestModel>? = null
}
