/*
 * Holds one pending eco registration request as read from JSON, each property bound by
 * @SerializedName to the key shown. Every setter is private, so Kotlin callers can only read these
 * values, while Gson fills the fields by reflection; any key missing from the input leaves its
 * property null.
 */
package com.calbevel.telco.models.pendingrequestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KeyEcoPendingRequest {
    @SerializedName("ishnc")
    @Expose
    var ishnc: String? = null
        private set

    @SerializedName("oui")
    @Expose
    var oui: String? = null
        private set

    @SerializedName("password")
    @Expose
    var password: String? = null
        private set

    @SerializedName("pending_firmware_version")
    @Expose
    var pendingFirmwareVersion: String? = null
        private set

    @SerializedName("physicalAccessHash")
    @Expose
    var physicalAccessHash: String? = null
        private set

    @SerializedName("sn")
    @Expose
    var sn: String? = null
        private set

    @SerializedName("agentEndpointId")
    @Expose
    var agentEndpointId: String? = null
        private set
}
