/*
 * Holds a STOMP URL and an endpoint ID, keyed the same way for Gson and for getObJsonObject, which
 * OBRATInfoRequestModel nests.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBRatInfo {
    @SerializedName("STOMP_URL")
    var stompurl: String? = null

    @SerializedName("ENDPOINT_ID")
    var endpoint: String? = null

    fun getObJsonObject(): JSONObject {
        return JSONObject().apply {
            // A null field adds no key.
            put("STOMP_URL", stompurl)
            put("ENDPOINT_ID", endpoint)
        }
    }


}
