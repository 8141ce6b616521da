/*
 * Builds the TURNOFFOBA request from an operation type and a TurnOffOBA, either as Gson fields, as
 * an unwrapped org.json body, or as debug text.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBTurnOffOBARequestModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("TURNOFFOBA")
    var turnoffOBA: TurnOffOBA? = null

    override fun toString(): String {
        return "OBTurnOffOBARequestModel(opertype=$opertype, turnoffOBA=$turnoffOBA)"
    }

    val jsonObject: JSONObject get() {
        return JSONObject().apply {
            // turnoffOBA must be set, because a null value prints as "null", which JSONObject
            // rejects with JSONException.
            put("TURNOFFOBA", JSONObject(turnoffOBA?.getJSONObject().toString()))
            put("OPERTYPE", opertype)
        }
    }
}
