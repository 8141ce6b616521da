/*
 * Pairs an OPERTYPE string with a nested MAXWANSpeedTestObject under SPEEDTESTWAN. toString calls
 * that object's own toString, so the output is one readable line.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXWANSpeedTestSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("SPEEDTESTWAN")
    var speedTestWanObject: MAXWANSpeedTestObject? = null

    override fun toString(): String {
        return "MAXWANSpeedTestSetModel(operType=$operType, speedTestWanObject=$speedTestWanObject)"
    }


}
