/*
 * Top-level Gson model for the WAN speed-test reply; toString shows only status and omits the
 * nested object.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class SpeedTestWanAllResponseModel {

    @SerializedName("STATUS")
     var status: String?=null

    @SerializedName("SPEEDTESTWAN")
     var speedTestWanResponse: SpeedTestWanResponse?=null

    override fun toString(): String {
        return "SpeedTestWanAllResponseModel \nstatus='$status'"
    }
}
