/*
 * Gson model for one placement entry: a station's MAC address, signal strength, uplink and
 * downlink rates, active flag, operating standard and authentication status.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Placement {
    @SerializedName("IDX")
    @Expose
    var idx: String? = null

    @SerializedName("MACADDRESS")
    @Expose
    var macaddress: String? = null

    /**
     * Signal and rate values stay as the strings sent. No unit is fixed here, so callers must
     * parse them before comparing.
     */
    @SerializedName("SIGNALSTRENGTH")
    @Expose
    var signalStrength: String? = null

    @SerializedName("UPLINKRATE")
    @Expose
    var upLinkRate: String? = null

    @SerializedName("DOWNLINKRATE")
    @Expose
    var downlinkRate: String? = null

    /**
     * ACTIVE and AUTHSTATUS are also plain strings, not booleans, so checks on them compare text.
     */
    @SerializedName("ACTIVE")
    @Expose
    var active: String? = null

    @SerializedName("OPSTANDARD")
    @Expose
    var opStandard: String? = null

    @SerializedName("AUTHSTATUS")
    @Expose
    var authStatus: String? = null
}
