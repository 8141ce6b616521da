/*
 * Builds the device-mode request: an OPERTYPE string plus a nested ObDevicemode. Gson reads it
 * through its annotations, and org.json reads it through toString and jSonObj, which produce the
 * same content.
 */
package com.android.dmkmodule.models.request.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONException
import org.json.JSONObject

class DeviceRouterMode {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_DEVICEMODE")
    var oBDeviceMode: ObDevicemode? = null

    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("OPERTYPE", opertype)
        // The nested object's JSON text is parsed again, so it nests as an object and not as a
        // quoted string.
        jsonObject.put("OB_DEVICEMODE", JSONObject(oBDeviceMode.toString()))
        return jsonObject.toString()
    }

    /**
     * Gives the same content as toString, but as a JSONObject that callers can extend before
     * sending.
     */
    @get:Throws(JSONException::class)
    val jSonObj: JSONObject get() {
        val jsonObject = JSONObject()
        jsonObject.put("OPERTYPE", opertype)
        jsonObject.put("OB_DEVICEMODE", JSONObject(oBDeviceMode.toString()))
        return jsonObject
    }

}
