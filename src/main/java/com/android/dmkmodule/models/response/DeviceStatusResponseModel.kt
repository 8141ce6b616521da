/*
 * Gson reply that wraps a status, the nested DeviceStatus flags and the HNEIPADDRESS value.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class DeviceStatusResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("DEVICESTATUS")
    var deviceStatus: DeviceStatus? = null

    @SerializedName("HNEIPADDRESS")
    var hneIpAddress: String? = null
    /**
     * Leaves deviceStatus out, so its flags have to be logged separately.
     */
    override fun toString(): String {
        return "DeviceStatusResponse \nstatus='$status', hneIpAddress='$hneIpAddress'"
    }
}
