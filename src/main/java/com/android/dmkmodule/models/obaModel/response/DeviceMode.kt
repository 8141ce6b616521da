/*
 * Wraps the DEVICE_MODE string, sent as the OB_DEVICEMODE payload of OBDeviceModeRequestModel.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceMode {

    @SerializedName("DEVICE_MODE")
    @Expose

    var devicemode: String? = null
}
