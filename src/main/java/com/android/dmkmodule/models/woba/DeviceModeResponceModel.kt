/*
 * Wraps a device-mode reply's RESPONSE object as DeviceInfo, with a mWOBAType tag that has no JSON
 * annotation.
 */
package com.android.dmkmodule.models.woba

import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceModeResponceModel {

    @SerializedName("RESPONSE")
    @Expose
    var mDeviceInfo: DeviceInfo? = null

    var mWOBAType: WOBAAPITypes? =null

    /**
     * Prints only mDeviceInfo and leaves out mWOBAType.
     */
    override fun toString(): String {
        return "DeviceModeResponceModel(mDeviceInfo=$mDeviceInfo)"
    }

}
