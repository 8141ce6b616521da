/*
 * Guest Wi-Fi request with per-band payloads under WIFI_GUEST_24G and WIFI_GUEST_5G, a
 * WIFI_GUEST_SET_ALL payload, and an operation type.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WifiGuestModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WiFiGuestRequestModel {

    @SerializedName("WIFI_GUEST_24G")
    @Expose
    var wifiGuest24GRequest: WifiGuestModel? = null

    @SerializedName("WIFI_GUEST_5G")
    @Expose
    var wifiGuest5GRequest: WifiGuestModel? = null

    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null

    /**
     * Uses the same WifiGuestModel type as the per-band fields; because all three are nullable,
     * Gson leaves out any that are unset.
     */
    @SerializedName("WIFI_GUEST_SET_ALL")
    @Expose
    var wifiGuestSetAll: WifiGuestModel? = null
}
