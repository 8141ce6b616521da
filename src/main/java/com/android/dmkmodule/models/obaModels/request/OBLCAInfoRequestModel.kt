/*
 * Builds the LCA credentials request from an operation type and an OBLcaInfo, either as Gson
 * fields or as an unwrapped org.json body.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBLCAInfoRequestModel {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_LCAINFO")
    var obInfo: OBLcaInfo? = null

    val jsonObject: JSONObject get() {
        return JSONObject().apply {
            put("OPERTYPE", opertype)
            // The object is put directly, without reparsing, so a null obInfo just leaves
            // OB_LCAINFO out.
            put("OB_LCAINFO", obInfo?.getLCAObject())
        }
    }
}
