/*
 * Holds one speed test result with every value as a string. It accepts two naming schemes for the
 * transfer and progress fields, so either response shape fills the same properties.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.SerializedName

class SpeedTestResult {

    override fun toString(): String {
        return "SpeedTestResult(latency=$latency, upStream=$upStream, downStream=$downStream," +
                " percentCompleteUS=$percentCompleteUS," +
                " percentCompleteDS=$percentCompleteDS, " +
                "error=$error," +
                " timestamp=$timestamp, " +
                "enable=$enable)"
    }

    /**
     * Latency, Error and Timestamp each accept only one key.
     */
    @SerializedName("Latency")
    var latency: String? = null
    /**
     * Gson accepts Upstream or UPSTREAM_DATA when reading but writes only Upstream. The same holds
     * for each other field here that has an alternate name.
     */
    @SerializedName("Upstream", alternate = ["UPSTREAM_DATA"])
    var upStream: String? = null
    @SerializedName("Downstream", alternate = ["DOWNSTREAM_DATA"])
    var downStream: String? = null
    @SerializedName("PercentCompleteUS", alternate = ["UPSTREAMPERCENT"])
    var percentCompleteUS: String? = null
    @SerializedName("PercentCompleteDS", alternate = ["DOWNSTREAMPERCENT"])
    var percentCompleteDS: String? = null
    @SerializedName("Error")
    var error: String? = null
    @SerializedName("Timestamp")
    var timestamp: String? = null
    @SerializedName("ENABLE")
    var enable: String? = null

}
