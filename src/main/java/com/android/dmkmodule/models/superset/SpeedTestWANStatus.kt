/*
 * Pairs a diagnostic state string with the nested SpeedTestResult read from RESULT, forming the
 * SPEEDTESTWAN body of WANSpeedTestBaseModel.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpeedTestWANStatus {

    override fun toString(): String {
        return "SpeedTestWANStatus(diagState=$diagState, speedTestResult=$speedTestResult)"
    }

    @Expose
    @SerializedName("RESULT")
    var speedTestResult: SpeedTestResult? = null
    @SerializedName("DIAGSTATE")
    var diagState: String? = null

}
