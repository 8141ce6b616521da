package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.DevicePriority
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of a device-priority change, sent inside a RequestHolder; the same DEVICEPRIORITY
 * object that DevicePriorityResponseModel reads.
 */
class DevicePriorityRequestModel {
    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null

    @SerializedName("DEVICEPRIORITY")
    @Expose
    var devicePriority: DevicePriority? = null
}
