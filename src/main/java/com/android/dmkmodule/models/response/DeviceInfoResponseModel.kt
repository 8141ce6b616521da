/*
 * Wraps a device-info reply: a status, the nested DeviceInfo and a separate HNEIPADDRESS string.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization covers the whole object graph because DeviceInfo is Serializable too.
 */
class DeviceInfoResponseModel : Serializable {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("DEVICE_INFO")
    var deviceInfo: DeviceInfo? = null

    @SerializedName("HNEIPADDRESS")
    var hneIpAddress: String? = null

    override fun toString(): String {
        return "DeviceInfoResponseModel \nstatus='" + status + "', hneIpAddress='" + hneIpAddress + "'"
    }
}
