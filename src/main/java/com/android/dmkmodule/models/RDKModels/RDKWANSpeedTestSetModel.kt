/*
 * Gson model that wraps an OPERTYPE string and a nested speed test object stored under
 * OOKLA_SPEED_TEST. Both fields carry @Expose, and toString prints both.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKWANSpeedTestSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("OOKLA_SPEED_TEST")
    var speedTestWanObject: RDKWANSpeedTestObject? = null

    override fun toString(): String {
        return "RDKWANSpeedTestSetModel(operType=$operType, speedTestWanObject=$speedTestWanObject)"
    }
}
