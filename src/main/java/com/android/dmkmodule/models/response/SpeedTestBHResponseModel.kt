/*
 * Gson model for a reply carrying STATUS, OPERTYPE, HNEIPADDRESS and a nested SPEEDTESTBH object
 * parsed into SpeedTestBH.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpeedTestBHResponseModel {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("OPERTYPE")
    @Expose
    var operType: String? = null

    /**
     * If HNEIPADDRESS is missing, this field stays unset and toString reports
     * it as null.
     */
    @SerializedName("HNEIPADDRESS")
    @Expose
    lateinit var hneIpAddr: String

    @SerializedName("SPEEDTESTBH")
    @Expose
    var speedTestBH: SpeedTestBH? = null

    /**
     * Embeds SpeedTestBH's own toString, or "null" when that block was absent.
     */
    override fun toString(): String {
        return "SpeedTestBHResponseModel(status=$status, operType=$operType, hneIpAddr='${if (::hneIpAddr.isInitialized) hneIpAddr else null}', speedTestBH=$speedTestBH)"
    }

}
