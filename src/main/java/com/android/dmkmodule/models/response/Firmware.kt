/*
 * Gson-mapped firmware details: the current and latest software versions, an upgrade indicator, a
 * change log and an address, all nullable so absent keys stay null.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class Firmware {
    @SerializedName("CONTAINER")
    var container: String? = null

    @SerializedName("SW_VERSION")
    var swVersion: String? = null

    @SerializedName("LAT_SW_VERSION")
    var latSwVersion: String? = null

    /**
     * Unlike the other fields this is an Int, so Gson expects a number (or numeric text) here and
     * throws during parsing otherwise.
     */
    @SerializedName("UPGRADE_SW")
    var upgradeSw: Int? = null

    @SerializedName("CHANGELOG")
    var changeLog: String? = null

    @SerializedName("HNEIPADDRESS")
    var hneIpAddress: String? = null
    /**
     * Prints every field, one or two per line.
     */
    override fun toString(): String {
        return "\n Firmware Data Response\n container='$container', swVersion='$swVersion'" +
                "\n latSwVersion='$latSwVersion', upgradeSw='$upgradeSw'" +
                "\n changeLog='$changeLog'" +
                "\n hneIpAddress='$hneIpAddress'"
    }
}
