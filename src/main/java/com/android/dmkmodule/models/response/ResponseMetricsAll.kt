/*
 * Read-only reply that pairs a status string with the list of Metric entries found under METRICS.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseMetricsAll(
    @Expose
    @SerializedName("STATUS") val status: String,
    @Expose
    @SerializedName("METRICS") val metrics: List<Metric>,
)
