/*
 * Gson model with a single ENABLE field, held as a nullable string rather than a boolean.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.SerializedName

class RDKIPERFSpeedTestAllObject {
    @SerializedName("ENABLE")
    var enable: String? = null

    override fun toString(): String {
        return "RDKIPERFSpeedTestAllObject(enable=$enable)"
    }
}
