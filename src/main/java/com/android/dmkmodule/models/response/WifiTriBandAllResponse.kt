/*
 * Pairs a STATUS string with the nested WIFI_TRIBAND object, which is parsed into WifiTriBand.
 * Both classes are Serializable, so they can be Java-serialized together.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WifiTriBandAllResponse (
    @SerializedName("STATUS")
    @Expose
    val status : String,

    @SerializedName("WIFI_TRIBAND")
    @Expose
    var wifiTriBandAll : WifiTriBand?,
): Serializable
