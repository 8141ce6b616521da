/*
 * Holds one ENABLE value, which Gson reads from the ENABLE key as nullable text.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WifiTriBand (
    @SerializedName("ENABLE")
    @Expose
    var enable : String?
) : Serializable
