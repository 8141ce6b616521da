/*
 * Gson model for a reply with a STATUS string and the NETWORKIP object, which is parsed into
 * NetworkIp.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkIpResponse {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("NETWORKIP")
    @Expose
    var networkipall: NetworkIp? = null

    /**
     * The nested NetworkIp prints through its own toString right after status, with no separator.
     */
    override fun toString(): String {
        return buildString {
            append("NetworkIpResponse \n")
            append("status=").append(status)
            append("networkipall=").append(networkipall)
        }
    }
}
