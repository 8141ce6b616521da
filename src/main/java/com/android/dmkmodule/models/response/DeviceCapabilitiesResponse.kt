/*
 * Wraps a capabilities reply: a status string and the nested capability object found under
 * GET_CAPABILITIES.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceCapabilitiesResponse {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("GET_CAPABILITIES")
    @Expose
    var getcapabilities: DeviceCapabilities? = null

    /**
     * Prints only the status, not the nested capabilities.
     */
    override fun toString(): String {
        return "DeviceCapabilitiesResponse \nstatus='" + status + "'"
    }
}
