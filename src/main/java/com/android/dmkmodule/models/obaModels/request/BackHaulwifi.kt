/*
 * Holds a backhaul Wi-Fi SSID and password for Gson and, through getJsonObject, for the org.json
 * body that OBBackHaulRequestModel builds.
 */
package com.android.dmkmodule.models.obaModels.request

import com.android.dmkmodule.utils.DMKWOBAConst
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class BackHaulwifi {
    @SerializedName("BACKHAUL_SSID")
    var backHaulSsid: String? = null

    @SerializedName("BACKHAUL_PASSWORD")
    var backHaulPassword: String? = null

    fun getJsonObject(): JSONObject {
        return JSONObject().apply {
            // Keys come from DMKWOBAConst. A null value adds no key, because org.json's put
            // removes the key when the value is null.
            put(DMKWOBAConst.TAG_BACKHAUL_SSID, backHaulSsid)
            put(DMKWOBAConst.TAG_BACKHAUL_PASSWORD, backHaulPassword)
        }
    }
}
