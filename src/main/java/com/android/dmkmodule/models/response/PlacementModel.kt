/*
 * Gson maps one JSON object with upper-case keys onto this read-only data class; every field
 * except IDX is a String, so callers parse any numbers themselves.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without its constructor, so a missing key leaves its non-null field null.
 */
internal data class PlacementModel(
    @Expose
    @SerializedName("MACADDRESS") val macaddress: String,
    @Expose
    @SerializedName("DOWNLINKRATE") val downlinkrate: String,
    @Expose
    @SerializedName("UPLINKRATE") val uplinkrate: String,
    @Expose
    @SerializedName("ACTIVE") val active: String,
    @Expose
    @SerializedName("SIGNALSTRENGTH") val signalstrength: String,
    @Expose
    @SerializedName("AUTHSTATUS") val authstatus: String,
    @Expose
    @SerializedName("OPSTANDARD") val opstandard: String,
    @Expose
    @SerializedName("IDX") val idx: Int
)
