/*
 * Carries a device-mode request for Gson: an operation type and a DeviceMode under OB_DEVICEMODE,
 * with no org.json builder of its own.
 */
package com.android.dmkmodule.models.obaModels.request

import com.android.dmkmodule.models.obaModels.response.DeviceMode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OBDeviceModeRequestModel {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_DEVICEMODE")
    var time: DeviceMode? = null
}
