/*
 * Gson-mapped request body with WifiGuestModel values under WIFI_GUEST_24G and WIFI_GUEST_SET_ALL
 * plus an OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WifiGuestModel
import com.google.gson.annotations.SerializedName

class GuestWiFiRequestModel {

    @SerializedName("WIFI_GUEST_24G")
    var wifi24G: WifiGuestModel? = null

    @SerializedName("WIFI_GUEST_SET_ALL")
    var wifiGuestSetAll: WifiGuestModel? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
