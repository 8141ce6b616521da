/*
 * Holds one response record of traffic metrics tied to a MAC address, read from JSON with Gson.
 * Each property is bound to its upper-case JSON key by @SerializedName, so a Kotlin property can
 * be renamed freely but the key string must keep matching the payload. @Expose keeps every field
 * in play when Gson is built to skip fields without that annotation.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Metric(

@Expose @SerializedName("MACADDRESS") val macaddress: String,
@Expose @SerializedName("METRICS_DOWNLINKDATARATEAVERAGE") val metricsdownlinkdatarateaverage: String,
@Expose @SerializedName("METRICS_UPLINKDATARATEAVERAGE") val metricsuplinkdatarateaverage: String,
@Expose @SerializedName("METRICS_BYTESSENTNUMBEROFENTRIES") val metricsbytessentnumberofentries: String,
@Expose @SerializedName("METRICS_BYTESRECEIVEDNUMBEROFENTRIES") val metricsbytesreceivednumberofentries: String,
@Expose @SerializedName("METRICS_DOWNLINKDATARATENUMBEROFENTRIES") val metricsdownlinkdataratenumberofentries: String,
@Expose @SerializedName("METRICS_UPLINKDATARATENUMBEROFENTRIES") val metricsuplinkdataratenumberofentries: String,
@Expose @SerializedName("BYTESSENT_1_ENTRY") val bytessent1entry: String,
@Expose @SerializedName("BYTESSENT_2_ENTRY") val bytessent2entry: String,
@Expose @SerializedName("BYTESSENT_3_ENTRY") val bytessent3entry: String,
@Expose @SerializedName("BYTESSENT_4_ENTRY") val bytessent4entry: String,
@Expose @SerializedName("BYTESSENT_5_ENTRY") val bYTESSENT5ENTRY: String,
@Expose @SerializedName("BYTESRECEIVED_1_ENTRY") val bytesreceived1entry: String,
@Expose @SerializedName("BYTESRECEIVED_2_ENTRY") val bytesreceived2entry: String,
@Expose @SerializedName("BYTESRECEIVED_3_ENTRY") val bytesreceived3entry: String,
@Expose @SerializedName("BYTESRECEIVED_4_ENTRY") val bytesreceived4entry: String,
@Expose @SerializedName("BYTESRECEIVED_5_ENTRY") val bytesreceived5entry: String,
@Expose @SerializedName("DOWNLINKDATARATE_1_ENTRY") val downlinkdatarate1entry: String,
@Expose @SerializedName("DOWNLINKDATARATE_2_ENTRY") val downlinkdatarate2entry: String,
@Expose @SerializedName("DOWNLINKDATARATE_3_ENTRY") val downlinkdatarate3entry: String,
@Expose @SerializedName("DOWNLINKDATARATE_4_ENTRY") val downlinkdatarate4entry: String,
@Expose @SerializedName("DOWNLINKDATARATE_5_ENTRY") val downlinkdatarate5entry: String,
@Expose @SerializedName("UPLINKDATARATE_1_ENTRY") val uplinkdatarate1entry: String,
@Expose @SerializedName("UPLINKDATARATE_2_ENTRY") val uplinkdatarate2entry: String,
@Expose @SerializedName("UPLINKDATARATE_3_ENTRY") val uplinkdatarate3entry: String,
@Expose @SerializedName("UPLINKDATARATE_4_ENTRY") val uplinkdatarate4entry: String,
@Expose @SerializedName("UPLINKDATARATE_5_ENTRY") val uplinkdatarate5entry: String,
@Expose @SerializedName("METRICS_DOWNLINKTRAFFICAVERAGE") val metricsdownlinktrafficaverage: String,
@Expose @SerializedName("METRICS_UPLINKTRAFFICAVERAGE") val metricsuplinktrafficaverage: String,
)
