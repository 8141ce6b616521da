/*
 * Holds one trusted device entry with its IDX and its MAC address, reading the address from either
 * MAC_ADDR or MAC.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.SerializedName

class TrustedDevice {

    @SerializedName("IDX")
    var iDX: String? = null

    @SerializedName("MAC_ADDR", alternate = ["MAC"])
    var macAddress: String? = null

    override fun toString(): String {
        return "TrustedDevice(iDX=$iDX, macAddress=$macAddress)"
    }

}
