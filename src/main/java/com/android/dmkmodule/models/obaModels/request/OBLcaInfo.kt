/*
 * Holds the LCA username and password under the same keys for Gson and for getLCAObject, which
 * OBLCAInfoRequestModel nests.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OBLcaInfo {
    @SerializedName("LCA_USERNAME")
    var lcaUsername: String? = null

    @SerializedName("LCA_PASSWORD")
    var lcaPassword: String? = null

    fun getLCAObject(): JSONObject {
        return JSONObject().apply {
            // A null credential leaves its key out of the object.
            put("LCA_USERNAME", lcaUsername)
            put("LCA_PASSWORD", lcaPassword)
        }
    }
}
