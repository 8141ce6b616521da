/*
 * Holds the DEVICE_MODE value that DeviceRouterMode parses again and nests.
 */
package com.android.dmkmodule.models.request.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class ObDevicemode {

    @Expose
    @SerializedName("DEVICE_MODE")
    var deviceMode: String? = null

    override fun toString(): String {
        val jsonObject = JSONObject()
        // A null deviceMode removes the key, which gives "{}".
        jsonObject.put("DEVICE_MODE", deviceMode)
        return jsonObject.toString()
    }
}
