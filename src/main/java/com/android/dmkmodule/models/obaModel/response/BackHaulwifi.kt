/*
 * Holds the backhaul Wi-Fi SSID and password that Gson reads from the OB_BHWIFI object inside
 * OBABackHaul.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class BackHaulwifi {

    @SerializedName("BACKHAUL_PASSWORD")
    var backHaulPassword: String? = null

    @SerializedName("BACKHAUL_SSID")
    var backHaulSsid: String? = null

}
