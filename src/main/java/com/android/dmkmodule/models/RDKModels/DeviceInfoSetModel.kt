/*
 * Gson model that pairs an OPERTYPE string with a nested DEVICE_INFO object; toString prints both.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceInfoSetModel {
    @Expose
    @SerializedName("DEVICE_INFO")
    var deviceInfoObject: DeviceInfoAllObject? = null

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    override fun toString(): String {
        return "DeviceInfoSetModel(operType=$operType, deviceInfoObject=$deviceInfoObject)"
    }
}
