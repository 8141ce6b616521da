/*
 * Request model that Gson turns into JSON with an OPERTYPE string and a nested OB_DEVICEMODE
 * object, which the time property holds as a DeviceMode.
 */
package com.android.dmkmodule.models.obaModel.request

import com.android.dmkmodule.models.obaModel.response.DeviceMode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OBDeviceModeRequestModel {

    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null

    @SerializedName("OB_DEVICEMODE")
    @Expose
    var time: DeviceMode? = null
}
