/*
 * Gson model for the NETWORKIP object, keeping the LAN, WAN and gateway addresses as raw strings
 * with no format check.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkIp {
    @SerializedName("LANIP")
    @Expose
    var lanip: String? = null

    @SerializedName("WANIP")
    @Expose
    var wanip: String? = null

    @SerializedName("GATEWAYIP")
    @Expose
    var gatewayip: String? = null

    override fun toString(): String {
        return buildString {
            append("NetworkIp \n")
            append("lanip=").append(lanip)
            append("wanip=").append(wanip)
            append("gatewayip=").append(gatewayip)
        }
    }
}
