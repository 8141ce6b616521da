/*
 * Holds one device rule read from JSON, namely an index, a device name and a MAC address, all as
 * strings. It is Serializable, so it can go through Java serialization.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceRuleModel : Serializable {
    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("DEVICENAME")
    var deviceName: String? = null

    @SerializedName("MACADDRESS")
    var macAddress: String? = null

    override fun toString(): String {
        return "\n DeviceRuleModel Response\n idx='" + idx + "', deviceName='" + deviceName + "'\n macAddress='" + macAddress + "'"
    }
}
