/*
 * Carries one link's figures as Gson-mapped strings: container, index, MAC, station and IP
 * addresses, active flag and opstandard, byte counters, transmit, receive, downlink and uplink
 * rates, and RSSI with signal strength. Every value is kept as text, not as a number.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Byte counts, rates and signal values arrive as text, so any sum or comparison on them has to
 * parse them first.
 */
data class Linkspeedbh(
    @Expose
    @SerializedName("CONTAINER")
    val container: String,

    @Expose
    @SerializedName("ACTIVE")
    val active: String,

    @Expose
    @SerializedName("OPSTANDARD")
    val opstandard: String,

    @Expose
    @SerializedName("MACADDRESS")
    val macaddress: String,

    @Expose
    @SerializedName("STAADDRESS")
    val staaddress: String,

    @Expose
    @SerializedName("BYTESSENT")
    val bytessent: String,

    @Expose
    @SerializedName("BYTESRECV")
    val bytesrecv: String,

    @Expose
    @SerializedName("TXRATE")
    val txrate: String,

    @Expose
    @SerializedName("RXRATE")
    val rxrate: String,

    @Expose
    @SerializedName("DOWNLINKRATE")
    val downlinkrate: String,

    @Expose
    @SerializedName("UPLINKRATE")
    val uplinkrate: String,

    @Expose
    @SerializedName("RSSI")
    val rssi: String,

    @Expose
    @SerializedName("SIGNALSTRENGTH")
    val signalstrength: String,

    @Expose
    @SerializedName("IDX")
    val idx: String,

    @Expose
    @SerializedName("IPADDRESS")
    val ipaddress: String
)
