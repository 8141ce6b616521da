/*
 * Builds the fronthaul Wi-Fi request from an operation type and a FrontHaulwifi; unlike the
 * backhaul model, jsonObject returns the body without a REQUEST wrapper.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBFrontHaulRequestModel {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_FHWIFI")
    var frountHaulWifi: FrontHaulwifi? = null


    val jsonObject: JSONObject get() {

        return JSONObject().apply {
            put("OPERTYPE", opertype)
            // Printing and reparsing makes a separate copy, so frountHaulWifi must be non-null, or
            // JSONObject("null") throws JSONException.
            put("OB_FHWIFI", JSONObject(frountHaulWifi?.getJSONObject().toString()))
        }
    }
}
