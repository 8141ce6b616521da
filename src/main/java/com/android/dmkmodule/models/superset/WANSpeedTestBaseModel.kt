/*
 * Wraps a WAN speed test response whose result can come in one of two shapes: nested under
 * SPEEDTESTWAN together with a diagnostic state, or flat under OOKLA_SPEED_TEST.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WANSpeedTestBaseModel {

    override fun toString(): String {
        return "WANSpeedTestBaseModel(status=$status," +
                " opertype=$opertype," +
                " speedTestWanStatus=$speedTestWanStatusMAX, " +
                "speedTestResult=$speedTestResultRDK)"
    }

    @SerializedName("STATUS")
    @Expose
    var status: String? = null
        private set

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    /**
     * The two result fields are independent, so a payload that carries only one of the keys leaves
     * the other field null.
     */
    @Expose
    @SerializedName("SPEEDTESTWAN")
    var speedTestWanStatusMAX: SpeedTestWANStatus? = null

    @Expose
    @SerializedName("OOKLA_SPEED_TEST")
    var speedTestResultRDK: SpeedTestResult? = null
}
