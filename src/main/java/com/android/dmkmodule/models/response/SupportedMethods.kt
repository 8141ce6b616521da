/*
 * Holds the PIN and PUSH_BUTTON values of one entry in WPSModel's supportedMethods list, both kept
 * as raw strings.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportedMethods {
    @SerializedName("PIN")
    @Expose
    var pin: String? = null

    @SerializedName("PUSH_BUTTON")
    @Expose
    var pushButton: String? = null
}
