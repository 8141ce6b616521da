/*
 * Holds an LED ring's container, enable value and optional brightness, all as strings mapped by
 * Gson from upper-case JSON keys.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Ledring(
    @Expose
    @SerializedName("CONTAINER")
    var container: String,

    @Expose
    @SerializedName("ENABLE")
    var enable: String,

    @Expose
    @SerializedName("BRIGHTNESS")
    var brightness: String? = null
)
