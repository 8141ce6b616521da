/*
 * Holds the OFFBLE and OFFWIFI string values, written out by Gson, getJSONObject or toString; the
 * request model nests both its JSON form and its text.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class TurnOffOBA {
    @SerializedName("OFFBLE")
    var offBLE: String? = null

    @SerializedName("OFFWIFI")
    var offWIFI: String? = null

    override fun toString(): String {
        return "TurnOffOBA(offBLE=$offBLE, offWIFI=$offWIFI)"
    }

    fun getJSONObject(): JSONObject {
        return JSONObject().apply {
            // A null flag adds no key.
            put("OFFBLE", offBLE)
            put("OFFWIFI", offWIFI)
        }
    }
}
