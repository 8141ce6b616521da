/*
 * Builds PhysicalInterfaceModel nodes from org.json objects taken from a router's node tree. The
 * companion factory reads the fields from a node's "data" object and adds the new model to the
 * root router's interfaceModel list. It then hands any "children" array to parseChildNodes, which
 * it inherits from RootModel, so the rest of the tree is parsed recursively below this node.
 */
package com.android.dmkmodule.models.response

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PhysicalInterfaceModel : RootModel {
    var deviceType: String? = null

    constructor() {}

    var ifType: String? = null
    /**
     * Stays false unless parsing finds exactly "true", ignoring case.
     */
    var enabled: Boolean? = false
    var status: String? = null
    var numClients: String? = null
    var openFreqBand: String? = null
    /**
     * Channel and utilisation stay 0 when their keys are missing or empty.
     */
    var channel: Int? = 0
    var chanUtilAvg: Int? = 0
    var BSSID: String? = null
    var SSID: String? = null
    var advertise: Boolean? = null
    var encryption: String? = null
    var interfaceInfoType: InterfaceInfoType? = null

    override fun toString(): String {
        return "{" +
                super.toString() +
                ",deviceType: " + deviceType +
                ",  ifType: " + ifType +
                ",enabled: " + enabled +
                ",status:" + status +
                ",openFreqBand: " + openFreqBand +
                ",channel: " + channel +
                ",BSSID: " + BSSID +
                ",SSID: " + SSID +
                ",numClients: " + numClients +
                ",encryption: " + encryption +
                ",advertise: " + advertise +  "}"
    }

    companion object {

        /**
         * The caller must pass a root whose interfaceModel list is non-null, otherwise the !! on
         * that list throws NullPointerException. A node with no "data" key also throws, because
         * JSONObject.get raises JSONException for a missing key.
         */
        @Throws(JSONException::class)
        fun getObjectFromJson(text: String, jsonObj: JSONObject,
                              root: RouterClassModel, routerCollection: ArrayList<RouterClassModel>): RootModel {
            val model = PhysicalInterfaceModel().apply {
                this.setText(text)
            }
            if (jsonObj.get("data") != null) {
                // optString gives the text of "data" whether it is a string or a nested object.
                // That text is parsed again, so it must be valid JSON.
                val jsonData = JSONObject(jsonObj.optString("data").toString())

                model.setType(jsonData.optString("type"))
                model.deviceType = jsonData.optString("deviceType")
                model.ifType = jsonData.optString("ifType").toString()

                val s = jsonData.optString("enabled")
                // String.toBoolean is true only for "true" in any case, so a missing key ("") or
                // "1" becomes false.
                model.enabled = s.toBoolean()
                model.status = jsonData.optString("status")

                model.numClients = jsonData.optString("numClients")
                // The JSON key is "operFreqBand", but the value is stored in openFreqBand.
                model.openFreqBand = jsonData.optString("operFreqBand")

                var s1 = jsonData.optString("channel")
                // optString returns "" for a missing key, which skips the parse. A value such as
                // "auto" would make toInt throw NumberFormatException.
                if (!s1.equals("")) {
                    model.channel = s1.toInt()
                }
                if (!jsonData.optString("chanUtilAvg").equals("")) {
                    var s1 = jsonData.optString("chanUtilAvg")
                    model.chanUtilAvg = s1.toInt()
                }
                // A null fallback leaves BSSID and SSID null when their keys are missing. The
                // other string fields become "" in that case.
                model.BSSID = jsonData.optString("BSSID", null)
                model.SSID = jsonData.optString("SSID", null)
                val s2 = jsonData.optString("advertise")
                model.advertise = s2.toBoolean()

                model.encryption =jsonData.optString("encryption")
                model.interfaceInfoType = InterfaceInfoType.getType(jsonData)
            }
            // The node is added before its children are parsed, so a parent always comes before
            // its descendants in the list.
            root.interfaceModel!!.add(model)
            if (jsonObj.optString("children") != null &&
                    jsonObj.optString("children") != "") {

                // The children text is parsed again into a JSONArray, so "children" may be either
                // an array or a string holding one.
                model.parseChildNodes(JSONArray(jsonObj.optString("children").toString()),
                        root, routerCollection)

            }
            return model
        }
    }
}
