/*
 * Pairs an OPERTYPE string with a nested TouchStoneTrustedDeviceAllObject stored under
 * TRUSTED_DEVICE. Gson names each property in JSON by its serialized name, not its Kotlin name.
 */
package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TouchStoneTrustedDeviceSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("TRUSTED_DEVICE")
    var trustedDevice: TouchStoneTrustedDeviceAllObject? = null

    override fun toString(): String {
        return "TouchStoneTrustedDeviceSetModel(operType=$operType, trustedDevice=$trustedDevice)"
    }
}
