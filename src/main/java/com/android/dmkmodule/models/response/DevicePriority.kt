/*
 * Holds one device-priority entry read from JSON: container, enable flag, MAC address and
 * duration, all as nullable strings left unparsed.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class DevicePriority {
    @SerializedName("CONTAINER")
    var container: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("MACADDRESS")
    var macAddress: String? = null

    @SerializedName("DURATION")
    var duration: String? = null

    /**
     * Prints all four fields, two per line.
     */
    override fun toString(): String {
        return "\n DevicePriority\n container='" + container + "', enable='" + enable + "'\n macAddress='" + macAddress + "', duration='" + duration + "'"
    }
}
