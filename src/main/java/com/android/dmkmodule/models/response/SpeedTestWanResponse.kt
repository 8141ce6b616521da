/*
 * Gson model for the SPEEDTESTWAN block, holding DIAGSTATE and RESULT parsed as SpeedTestResult;
 * toString reports diagState only.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class SpeedTestWanResponse {
    @SerializedName("DIAGSTATE")
    var diagState: String?=null
    @SerializedName("RESULT")
    var speedTestResult: SpeedTestResult?=null

    override fun toString(): String {
        return "SpeedTestWanResponse \ndiagState='$diagState'"
    }
}
