/*
 * Holds the routing details for a cloud call and builds a serialized device registration payload
 * with Gson.
 */
package com.android.cloudmodule.eco.requests

import com.android.cloudmodule.eco.utils.EcoConstants
import com.google.gson.JsonObject

class EcoRequest<T> {
    /**
     * Reading any of these three lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestMethod: String
    lateinit var urlEndPoint: String
    lateinit var urlPath: String
    var headers: Map<String, String> = mapOf()
    var queryMap: T? = null
    var requestKey: String = ""

    fun createEcoRequest(ishnc: String, oui: String, sn: String, agentEndpointId: String, isExtender: Boolean,
                         ecoPassword:String): String {
        // A failure is printed and returned as an empty string rather than thrown, so callers must
        // check for it.
        return try {

            val jsonObj = JsonObject()
            // Extenders leave out the ishnc property; every other field is always added.
            if (!isExtender) {
                jsonObj.addProperty(EcoConstants.ISHNC_ECO_CONSTANT, ishnc)
            }

            jsonObj.addProperty(EcoConstants.AGENT_ENDPOINT_ECO_CONSTANT, agentEndpointId)
            jsonObj.addProperty(EcoConstants.OUI_ECO_CONSTANT, oui)
            jsonObj.addProperty(EcoConstants.SERIAL_NUMBER_ECO_CONSTANT, sn)
            jsonObj.addProperty(EcoConstants.PASSWORD_ECO_CONSTANT, ecoPassword)

            jsonObj.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

}
