package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to OB_DEVICEINFO_ALL: STATUS beside the OB_DEVICEINFO object. The object is null when the key is
 * missing.
 */
class OBADeviceInfo {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OB_DEVICEINFO")
    var obDeviceInfo: OBDeviceInfo? = null
}
