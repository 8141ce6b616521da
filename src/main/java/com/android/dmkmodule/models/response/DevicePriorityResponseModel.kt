/*
 * Pairs a reply status with the single DevicePriority object found under DEVICEPRIORITY. Unlike
 * the device-info models, it is not Serializable.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class DevicePriorityResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("DEVICEPRIORITY")
    var devicePriority: DevicePriority? = null

    override fun toString(): String {
        return "DevicePriorityResponseModel \nstatus='" + status + "'"
    }
}
