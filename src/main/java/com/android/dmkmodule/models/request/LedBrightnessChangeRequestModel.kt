/*
 * Gson-mapped request body that nests every field inside a REQUEST object; its LEDRING part is
 * created eagerly rather than left null.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class LedBrightnessChangeRequestModel {
    @SerializedName("REQUEST")
    var request: LEDModel? = null

    class LEDModel {
        @SerializedName("HNEIPADDRESS")
        var extenderIp: String? = null
        @SerializedName("OPERTYPE")
        var opertype: String? = null
        /**
         * Non-null default, so callers can set ledRing.enable and ledRing.brightness directly
         * without first creating the object.
         */
        @SerializedName("LEDRING")
        var ledRing: LedBrightRequestModel = LedBrightRequestModel()
    }

    class LedBrightRequestModel {
        @SerializedName("ENABLE")
        var enable: String? = null
        @SerializedName("BRIGHTNESS")
        var brightness: String? = null
    }
}
