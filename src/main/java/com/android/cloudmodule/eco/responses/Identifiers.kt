/*
 * Models the identifiers object nested in a device entry, mapping each field to its exact JSON key
 * for Gson. Getters may return null for a missing key, and setters take only non-null values.
 */
package com.android.cloudmodule.eco.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Identifiers {
    @Expose
    @SerializedName("agentEndpointId")
    private var agentEndpointId: String? = null
    @Expose
    @SerializedName("oui")
    private var oui: String? = null
    /**
     * The key ends in a space, so only a JSON key spelled exactly that way fills this field.
     */
    @Expose
    @SerializedName("password ")
    private var password: String? = null
    @Expose
    @SerializedName("Serial Number")
    private var serialNumber: String? = null
    /**
     * Starts as false rather than null, so a missing key reads as false; this key also ends in a
     * space.
     */
    @Expose
    @SerializedName("ishnc ")
    private var ishnc: Boolean? = false

    fun getAgentEndpointId(): String? {
        return agentEndpointId
    }

    fun setAgentEndpointId(agentEndpointId: String) {
        this.agentEndpointId = agentEndpointId
    }

    fun getSerialNumber(): String? {
        return serialNumber
    }

    fun setSerialNumber(serialNumber: String) {
        this.serialNumber = serialNumber
    }

    fun getOUI(): String? {
        return oui
    }

    fun setOUI(oUI: String) {
        oui = oUI
    }

    fun getPassword(): String? {
        return password
    }

    fun setPassword(password: String) {
        this.password = password
    }

    fun getIshnc(): Boolean? {
        return ishnc
    }

    fun setIshnc(ishnc: Boolean) {
        this.ishnc = ishnc
    }
}
