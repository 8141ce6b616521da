/*
 * Wraps a set-all Wi-Fi message with a status, an operation type and a WiFiSetALLRequest body.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WiFiSetAllBaseModel {

    /**
     * Prints only status, so the operation type and the nested settings never appear in this text.
     */
    override fun toString(): String {
        return "WiFiSetAllBaseModel(" +
                "status=$status)"
    }

    @Expose
    @SerializedName("STATUS")
    var status: String? = null
        private set

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("WIFI_SET_ALL")
    var wiFiSetAll: WiFiSetALLRequest? = null
}
