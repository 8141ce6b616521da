/*
 * Wraps a device-info response made of STATUS, HNEIPADDRESS, OPERTYPE and the nested DEVICE_INFO
 * object, which is parsed into DeviceInfo. DeviceInfo must itself be Serializable for this class
 * to serialize.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DeviceInfoBaseModel : Serializable {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("HNEIPADDRESS")
    var hneIpAddress: String? = null

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @SerializedName("DEVICE_INFO")
    var deviceInfo: DeviceInfo? = null

    /**
     * Shows only status and hneIpAddress.
     */
    override fun toString(): String {
        return """DeviceInfoResponseModel 
status='$status', hneIpAddress='$hneIpAddress'"""
    }
}
