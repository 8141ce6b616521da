/*
 * Holds the fronthaul Wi-Fi SSID and password that Gson reads from the OB_FHWIFI object inside
 * OBAFrontHaul.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class FrontHaulwifi {

    @SerializedName("FRONTHAUL_PASSWORD")
    var frontHaulPassword: String? = null

    @SerializedName("FRONTHAUL_SSID")
    var frontHaulSsid: String? = null

}
