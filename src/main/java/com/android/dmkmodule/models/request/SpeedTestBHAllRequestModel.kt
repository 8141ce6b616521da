/*
 * Gson request addressed by HNEIPADDRESS, with an operation type and a nested SPEEDTESTBH object
 * that holds ENABLE, REVERSE and DIAGSTATE strings.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpeedTestBHAllRequestModel {
    @SerializedName("HNEIPADDRESS")
    @Expose
    var hneIpAddr: String? = null

    @SerializedName("OPERTYPE")
    @Expose
    var operType: String? = null

    @SerializedName("SPEEDTESTBH")
    @Expose
    var speedTestBH: SpeedTestBHRequest? = null

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the outer
     * model and can be built on its own.
     */
    class SpeedTestBHRequest {
        @SerializedName("ENABLE")
        @Expose
        var enable: String? = null

        @SerializedName("REVERSE")
        @Expose
        var reverse: String? = null

        @SerializedName("DIAGSTATE")
        @Expose
        var diagState: String? = null
    }
}
