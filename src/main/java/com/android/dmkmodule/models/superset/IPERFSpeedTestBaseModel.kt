/*
 * Wraps an iperf or speed test message for Gson: an operation type plus an IPerfSpeedTestAll body,
 * read from either IPERF_SPEED_TEST or SPEEDTEST, each into its own field.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IPERFSpeedTestBaseModel {

    override fun toString(): String {
        return "IPERFSpeedTestBaseModel(operType=$operType, iperfSpeedTest=$iperfSpeedTest, speedTest=$speedTest)"
    }

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @SerializedName("IPERF_SPEED_TEST")
    var iperfSpeedTest: IPerfSpeedTestAll? = null

    @SerializedName("SPEEDTEST")
    var speedTest: IPerfSpeedTestAll? = null

}
