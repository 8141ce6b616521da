/*
 * Holds a fronthaul Wi-Fi SSID and password, serialized by Gson or copied by getJSONObject into
 * OBFrontHaulRequestModel's body.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class FrontHaulwifi {
    @SerializedName("FRONTHAUL_SSID")
    var frontHaulSsid: String? = null

    @SerializedName("FRONTHAUL_PASSWORD")
    var frontHaulPassword: String? = null

    fun getJSONObject(): JSONObject {
        return JSONObject().apply {
            // These keys are literals that match the SerializedName values, and a null field adds
            // no key.
            put("FRONTHAUL_SSID", frontHaulSsid)
            put("FRONTHAUL_PASSWORD", frontHaulPassword)
        }
    }
}
