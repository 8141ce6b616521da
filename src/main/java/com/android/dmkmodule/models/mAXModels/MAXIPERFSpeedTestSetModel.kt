/*
 * Pairs OPERTYPE with a nested MAXIPERFSpeedTestAllObject stored under the SPEEDTEST key.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXIPERFSpeedTestSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("SPEEDTEST")
    var speedTestObject: MAXIPERFSpeedTestAllObject? = null

    /**
     * MAXIPERFSpeedTestAllObject defines no toString, so the nested value prints in Kotlin's
     * default class-and-hash form.
     */
    override fun toString(): String {
        return "IPERFSpeedTestSetModel(operType=$operType, speedTestObject=$speedTestObject)"
    }
}
