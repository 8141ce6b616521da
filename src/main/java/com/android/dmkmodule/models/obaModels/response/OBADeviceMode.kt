package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to OB_DEVICEMODE_ALL: STATUS beside the OB_DEVICEMODE object. The object is null when the key is
 * missing.
 */
class OBADeviceMode {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OB_DEVICEMODE")
    var obDeviceMode: DeviceMode? = null
}
