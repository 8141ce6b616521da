/*
 * Represents a router node filled from a JSON entry whose "data" field holds a nested JSON string.
 * getObjectFromJson registers the model in the shared routerCollection and copies the data fields.
 * It then hands any "children" array to the inherited parseChildNodes with the model as both
 * parent and root, so nested routers get registered too. toString renders the fields plus the two
 * typed child lists.
 */
package com.android.dmkmodule.models.response

import org.json.JSONArray
import org.json.JSONObject

class RouterClassModel : RootModel() {

    override fun toString(): String {
        var json = "{"
        json += super.toString()
        json += ",deviceType: $deviceType, manufacturer: $manufacturer"
        json += ", modelName: $modelName"
        json += ",modelNumber: $modelNumber"
        json += ",hwRev:$hwRev"
        json += ",swRev: $swRev"
        json += ",rssiavg: $rssiavg"
        json += ",ALMAC: $ALMAC"
        json += ",serialNum: $serialNum"
        json += ",WANMACAddr: $WANMACAddr"
        json += ",IPAddr: $IPAddr"
        json += ",numClients: $numClients"
        json += ",hostName: $hostName"
        json += ",parentName: $parentName"
        json += ",gwSync: $gwSync"

        var temp: String = ""
        // Each list section appears only when non-empty, with child texts joined without
        // separators.
        if(clientDeviceModel.size > 0) {
            for(subClient in clientDeviceModel) {
                temp += subClient.toString()
            }
            json += ",clientDeviceModel:[$temp]"
        }

        temp = ""
        if(interfaceModel.size > 0) {
            for(subInterface in interfaceModel) {
                // Side effect: SSID and bssid are overwritten from each SSID-type interface,
                // ignoring case, so the last one in the list wins.
                if (subInterface.ifType.equals("SSID", true)) {
                    SSID = subInterface.SSID
                    bssid = subInterface.BSSID
                }
                temp += subInterface.toString()
            }
            json += ",interfaceModel:[$temp]"
        }

        json += "}"
        return json
    }

    var deviceType: String?=null
    var manufacturer: String?=null
    var modelName: String?=null
    var modelNumber: String?=null
    var hwRev: String?=null
    var bssid: String?=null
    /**
     * Starts at 0 rather than null, so a router without rssiavg reads as 0.
     */
    var rssiavg: Int?=0
    var ALMAC: String?=null
    var serialNum: String?=null
    var MACAddr: String?=null
    var WANMACAddr: String?=null
    var IPAddr: String?=null
    var numClients: String?=null
    var hostName: String?=null
    var parentName: String?=null
    var swRev: String?=null
    var SSID: String?=null
    var operFreqBand: String?=null
    var gwSync: Boolean?=null
    var obComplete: Boolean = false

    val clientDeviceModel = ArrayList<ClientDeviceModel>()
    val interfaceModel = ArrayList<PhysicalInterfaceModel>()

    companion object {
        fun  getObjectFromJson(jsonObject: JSONObject, routerCollection:ArrayList<RouterClassModel>): RouterClassModel {
            val model = RouterClassModel()
            model.text = jsonObject.optString("text")
            // Added before its children are parsed, so a router always precedes the routers nested
            // under it in routerCollection.
            routerCollection.add(model)

            val data = jsonObject.optString("data")
            data?.let {
                // Missing or malformed data throws JSONException after the model is already in
                // routerCollection.
                val dataObject = JSONObject(it)

                model.type = dataObject.optString("type")
                model.deviceType = dataObject.optString("deviceType")
                model.manufacturer = dataObject.optString("manufacturer")
                model.modelName = dataObject.optString("modelName")
                model.modelNumber = dataObject.optString("modelNumber")
                model.ALMAC = dataObject.optString("ALMAC")
                model.hwRev = dataObject.optString("hwRev")
                model.swRev = dataObject.optString("swRev")
                model.serialNum = dataObject.optString("serialNum")
                // Read from the lower-case key "hostname", unlike the camel-case keys around it.
                model.hostName = dataObject.optString("hostname")
                model.MACAddr = dataObject.optString("MACAddr")
                model.WANMACAddr = dataObject.optString("WANMACAddr")
                model.IPAddr = dataObject.optString("IPAddr")
                // As for clients, an absent or empty rssiavg keeps 0.
                if (dataObject.optString("rssiavg").isNotEmpty()) {
                    model.rssiavg = dataObject.optInt("rssiavg", model.rssiavg ?: 0)
                }
                // True only for the string "true" in any case; absent or other values give false,
                // never null.
                model.gwSync = dataObject.optString("gwSync").toBoolean()
                model.numClients = dataObject.optString("numClients")
                model.bssid = dataObject.optString("BSSID")
                // Null when SSID is absent, whereas the other optString fields fall back to an
                // empty string.
                model.SSID = dataObject.optString("SSID", null)
                if(dataObject.has("OBComplete")) {
                    // A present value that is neither a boolean nor "true"/"false" text falls back
                    // to true.
                    model.obComplete = dataObject.optBoolean("OBComplete", true)
                }
                // Children are read as text and re-parsed, so an array value works too; an absent
                // key gives "" and is skipped.
                if(jsonObject.optString("children") != "") {
                    val child = JSONArray(jsonObject.optString("children"))
                    // The return value is ignored since parseChildNodes always returns null.
                    model.parseChildNodes(child, model, routerCollection)
                }
            }

            return model
        }
    }
}
