/*
 * Maps a STATUS string and a SUPPORTED_METHODS array. Gson turns each element of that array into a
 * SupportedMethods holding PIN and PUSH_BUTTON values.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WPSModel {
    @SerializedName("STATUS")
    @Expose
    var wpsStatus: String? = null

    @SerializedName("SUPPORTED_METHODS")
    @Expose
    var supportedMethods: List<SupportedMethods>? = null
}
