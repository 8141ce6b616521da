/*
 * Builds the registration body without a physical access hash and sends ishnc as a JSON boolean.
 */
package com.android.cloudmodule.eco.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class EcoRequestWithoutHashkey (

    @Expose
    @SerializedName("oui")
    var oui: String = "",
    @Expose
    @SerializedName("sn")
    var sn: String = "",
    @Expose
    @SerializedName("agentEndpointId")
    var agentEndpointId: String = "",
    @Expose
    @SerializedName("ishnc")
    var ishnc: Boolean = false,
    @Expose
    @SerializedName("password")
    var password: String = ""

):BaseEcoRequest() {

    override fun getJsonObject(): JSONObject {
        mapRequest.put("oui",oui)
        mapRequest.put("sn",sn)
        // The endpoint id is always derived from oui and serial number
        mapRequest.put("agentEndpointId","os::$oui-${sn.toUpperCase()}")
        // Unlike the string flag in EcoRequestRegisterDevice, this writes an unquoted true or
        // false.
        mapRequest.put("ishnc",ishnc)
        mapRequest.put("password",password)
        return mapRequest
    }
}
