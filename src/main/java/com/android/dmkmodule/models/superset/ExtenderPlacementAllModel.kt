/*
 * Describes one placement entry from JSON: rates, signal strength, status flags and gateway
 * details, all kept as nullable strings.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderPlacementAllModel {

    @SerializedName("MACADDRESS")
    @Expose
    var macaddress: String? = null

    /**
     * Only macaddress is var; every other property is val. Kotlin code cannot reassign these vals,
     * so they get their values only through Gson's reflective field writes.
     */
    @SerializedName("DOWNLINKRATE")
    @Expose
    val downlinkrate: String? = null

    @SerializedName("UPLINKRATE")
    @Expose
    val uplinkrate: String? = null

    @SerializedName("ACTIVE")
    @Expose
    val active: String? = null

    @SerializedName("SIGNALSTRENGTH")
    @Expose
    val signalstrength: String? = null

    @SerializedName("AUTHSTATUS")
    @Expose
    val authstatus: String? = null

    @SerializedName("OPSTANDARD")
    @Expose
    val opstandard: String? = null

    @SerializedName("IDX")
    @Expose
    val idx: String? = null

    /**
     * Gson matches keys case-sensitively, so these mixed-case keys must stay exactly as written to
     * be read.
     */
    @SerializedName("Gateway_Model")
    @Expose
    val gatewayModel: String? = null

    @SerializedName("Regulatory_Domain")
    @Expose
    val regulatoryDomain: String? = null

    override fun toString(): String {
        return """ExtenderPlacementAllModel(
macaddress=$macaddress, 
 downlinkrate=$downlinkrate, 
 uplinkrate=$uplinkrate, 
 active=$active, 
 signalstrength=$signalstrength, 
 authstatus=$authstatus, 
 opstandard=$opstandard, 
 idx=$idx, 
 gatewayModel=$gatewayModel, 
 regulatoryDomain=$regulatoryDomain)"""
    }
}
