/*
 * Gson model for a reply holding a STATUS string and a NETWORKDNS object, which is bound to
 * NetworkDNSModel.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkDNSResponse {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("NETWORKDNS")
    @Expose
    var networkdns: NetworkDNSModel? = null

    /**
     * Writes the fields with no separator between them and prints a null field as "null", for
     * example status='OK'networkdns='null'.
     */
    override fun toString(): String {
        return buildString {
            append("NetworkDNSResponse \n")
            append("status='").append(status).append("'")
            append("networkdns='").append(networkdns).append("'")
        }
    }
}
