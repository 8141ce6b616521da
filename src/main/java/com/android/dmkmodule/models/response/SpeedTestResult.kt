/*
 * Holds one speed-test result as strings under capitalized keys; with no @Expose, a Gson set to
 * need that annotation would leave every field null.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class SpeedTestResult {

    @SerializedName("Latency")
    var latency: String? = null

    @SerializedName("Upstream")
    var upStream: String? = null

    @SerializedName("Downstream")
    var downStream: String? = null

    @SerializedName("PercentCompleteUS")
    var percentCompleteUS: String? = null

    @SerializedName("PercentCompleteDS")
    var percentCompleteDS: String? = null

    @SerializedName("Error")
    var error: String? = null

    @SerializedName("Timestamp")
    var timestamp: String? = null

    /**
     * Multi-line text for logging; missing values print as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "\n SpeedTest Response\n latency='$latency', upStream='$upStream'\n downStream='$downStream', percentCompleteUS='$percentCompleteUS'\n percentCompleteDS='$percentCompleteDS', error='$error'\n timestamp='$timestamp'"
    }

}
