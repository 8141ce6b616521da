/*
 * Gson-mapped request body nesting a DeviceRestart under DEVICE_RESTART alongside an OPERTYPE
 * string.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class DeviceResetRequestModel {
    @SerializedName("DEVICE_RESTART")
    var deviceRestart: DeviceRestart? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
