/*
 * Top-level port-forwarding reply: a required status string plus a nullable list of PortForward
 * rules that stays null when the key is missing.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PortForwarding {
    @Expose
    @SerializedName("STATUS")
    lateinit var status: String


    @Expose
    @SerializedName("PORTFORWARDING")
    var listPortForwarding: List<PortForward>? = null

    override fun toString(): String {
        return "PortForwarding " + "\n" +
                "status='" + status + "'" +
                "listPortForwarding='" + listPortForwarding + "'"


    }


}
