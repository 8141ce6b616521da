/*
 * Builds the backhaul Wi-Fi request from an operation type and a BackHaulwifi, either as Gson
 * fields or, through jsonObject, as an org.json body wrapped under DMKWOBAConst.TAG_REQUEST.
 */
package com.android.dmkmodule.models.obaModels.request

import com.android.dmkmodule.utils.DMKWOBAConst
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBBackHaulRequestModel {
    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_BHWIFI")
    var backHawlWifi: BackHaulwifi? = null

    val jsonObject: JSONObject get() {
        // run, so the REQUEST wrapper built on the last line is what comes back.
        return JSONObject().run {
            put("OPERTYPE", opertype)
            // The nested object is printed and parsed again, so backHawlWifi must be set: when it
            // is null, the text "null" reaches JSONObject, which throws JSONException.
            put("OB_BHWIFI", JSONObject(backHawlWifi?.getJsonObject().toString()))
            JSONObject().put(DMKWOBAConst.TAG_REQUEST, this)
        }
    }
}
