/*
 * Gson-mapped request body that can carry FrontHaulWiFiModel settings under WIFI_24G, WIFI_5G and
 * WIFI_SET_ALL plus OPERTYPE; Gson's default settings omit any left null.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.FrontHaulWiFiModel
import com.google.gson.annotations.SerializedName

class FrontHaulWiFiRequestModel {

    @SerializedName("WIFI_24G")
    var wifi24G: FrontHaulWiFiModel? = null

    @SerializedName("WIFI_5G")
    var wifi5G: FrontHaulWiFiModel? = null

    @SerializedName("WIFI_SET_ALL")
    var wifiSetAll: FrontHaulWiFiModel? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
