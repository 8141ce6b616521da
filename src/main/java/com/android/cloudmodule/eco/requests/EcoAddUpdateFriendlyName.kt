/*
 * Turns a list of device name entries into one JSON body under the "friendlynames" key, with each
 * entry becoming an object holding its MAC address, friendly name and device type.
 */
package com.android.cloudmodule.eco.requests

import org.json.JSONArray
import org.json.JSONObject

class EcoAddUpdateFriendlyName(var friendlyNames: ArrayList<FriendlyNames> = ArrayList()) : BaseEcoRequest() {
    override fun getJsonObject(): JSONObject {
        val jsonArray = JSONArray()
        friendlyNames.forEach {item ->
            val jsonObject = JSONObject()
            jsonObject.put("macAddress", item.macAddress)
            jsonObject.put("friendlyName", item.friendlyName)
            jsonObject.put("deviceType", item.deviceType)
            jsonArray.put(jsonObject)
        }
        // The put replaces any earlier array under this key, so calling this twice does not append
        // a second list.
        mapRequest.put("friendlynames", jsonArray)
        return mapRequest
    }

    class FriendlyNames {
        var macAddress: String? = null
        var friendlyName: String? = null
        var deviceType: String? = null
    }
}
