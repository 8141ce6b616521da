/*
 * Gson model that wraps an OPERTYPE string and a nested IPERF_SPEED_TEST object. Both fields start
 * as null, and by default Gson leaves null fields out unless serializeNulls is set.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKIPERFSpeedTestSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("IPERF_SPEED_TEST")
    var speedTestObject: RDKIPERFSpeedTestAllObject? = null

    override fun toString(): String {
        return "RDKIPERFSpeedTestSetModel(operType=$operType, speedTestObject=$speedTestObject)"
    }
}
