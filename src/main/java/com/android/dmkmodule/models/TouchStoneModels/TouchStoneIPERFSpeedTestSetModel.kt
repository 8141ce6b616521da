/*
 * Wraps an OPERTYPE string and a nested TouchStoneIPERFSpeedTestAllObject under the JSON key
 * IPERF_SPEED_TEST, so Gson reads or writes a two-level object.
 */
package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TouchStoneIPERFSpeedTestSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("IPERF_SPEED_TEST")
    var speedTestObject: TouchStoneIPERFSpeedTestAllObject? = null

    override fun toString(): String {
        return "TouchStoneIPERFSpeedTestSetModel(operType=$operType, speedTestObject=$speedTestObject)"
    }
}
