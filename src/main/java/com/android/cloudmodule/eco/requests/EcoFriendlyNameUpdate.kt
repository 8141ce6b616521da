/*
 * Builds a JSON body that pairs one MAC address with a location, using the same keys as the Gson
 * names.
 */
package com.android.cloudmodule.eco.requests

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class EcoFriendlyNameUpdate (
    @SerializedName("macAddress")
    var macAddress: String,
    @SerializedName("location")
    var location: String
): BaseEcoRequest() {
    override fun getJsonObject(): JSONObject {
        mapRequest.put("macAddress", macAddress)
        mapRequest.put("location", location)
        return mapRequest
    }
}
