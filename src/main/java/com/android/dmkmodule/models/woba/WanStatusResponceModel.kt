/*
 * Wraps a RESPONSE object as DeviceInfo, where OB_WANSTATUS fills mWanStatus. mWOBAType has no
 * JSON annotation.
 */
package com.android.dmkmodule.models.woba

import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WanStatusResponceModel {

    @SerializedName("RESPONSE")
    @Expose
    var mDeviceInfo: DeviceInfo? = null

    var mWOBAType: WOBAAPITypes? =null

}
