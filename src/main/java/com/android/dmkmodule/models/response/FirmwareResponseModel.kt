/*
 * Gson reply holding a status, an address and the nested Firmware block.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class FirmwareResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("FIRMWARE")
    var firmware: Firmware? = null

    @SerializedName("HNEIPADDRESS")
    var hneIpAddress: String? = null
    /**
     * Appends the nested Firmware's own multi-line text; a missing firmware prints as null.
     */
    override fun toString(): String {
        return "Firmware \nstatus='$status', hneIpAddress='$hneIpAddress'$firmware"
    }
}
