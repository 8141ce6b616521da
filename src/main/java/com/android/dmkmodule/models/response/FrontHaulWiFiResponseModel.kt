/*
 * Gson reply listing Wi-Fi entries for the 2.4 GHz and 5 GHz bands as separate lists; both the
 * lists and their elements are Serializable.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class FrontHaulWiFiResponseModel : Serializable {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("WIFI_24G")
    var wifi24G: ArrayList<FrontHaulWiFiModel>? = null

    @SerializedName("WIFI_5G")
    var wifi5G: ArrayList<FrontHaulWiFiModel>? = null

    /**
     * Prints only the status, not the band lists.
     */
    override fun toString(): String {
        return "FrontHaulWiFiResponseModel \nstatus='$status'"
    }
}
