/*
 * Builds the RAT info request from an operation type and an OBRatInfo, which jsonObj returns as an
 * unwrapped org.json body.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBRATInfoRequestModel {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_RATINFO")
    var ratInfo: OBRatInfo? = null

    val jsonObj: JSONObject get() {
        return JSONObject().apply {
            put("OPERTYPE", opertype)
            // A null ratInfo leaves OB_RATINFO out instead of throwing.
            put("OB_RATINFO", ratInfo?.getObJsonObject())
        }
    }
}
