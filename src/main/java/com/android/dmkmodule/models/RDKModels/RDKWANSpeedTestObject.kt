/*
 * Gson model with one exposed ENABLE field, held as a nullable string rather than a boolean.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKWANSpeedTestObject {
    @Expose
    @SerializedName("ENABLE")
    var enable: String? = null

    override fun toString(): String {
        return "RDKWANSpeedTestObject(enable=$enable)"
    }
}
