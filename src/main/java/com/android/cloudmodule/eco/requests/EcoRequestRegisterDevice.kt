/*
 * Builds the device registration body from oui, serial number, ishnc flag and password, and adds a
 * physical access hash when one is given.
 */
package com.android.cloudmodule.eco.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class EcoRequestRegisterDevice (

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
    var ishnc: String = "false",
    @Expose
    @SerializedName("password")
    var password: String = "",
    @Expose
    @SerializedName("physicalAccessHash")
    var physicalAccessHash: String? = ""
):BaseEcoRequest() {

    override fun getJsonObject(): JSONObject {
        mapRequest.put("oui",oui)
        mapRequest.put("sn",sn)
        // The endpoint id is always derived from oui and serial number
        mapRequest.put("agentEndpointId","os::$oui-${sn.toUpperCase()}")
        // ishnc is sent as a string, "false" by default, rather than as a JSON boolean.
        mapRequest.put("ishnc",ishnc)
        mapRequest.put("password",password)
        // Null and empty hashes are both skipped, so the key is left out rather than sent blank.
        if (!physicalAccessHash.isNullOrEmpty())
            mapRequest.put("physicalAccessHash",physicalAccessHash)
        return mapRequest
    }
}
