/*
 * Holds a user name and a request, and its toString renders both as a two-key JSON object string.
 */
package com.calbevel.telco.mvp.model

import org.json.JSONObject

class LcaRequestMode {
    var userName: String = ""
    var request: String = ""

    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("userName", userName)
        jsonObject.put("request", request)
        return jsonObject.toString()
    }
}
