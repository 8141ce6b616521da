package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TouchStoneTrustedDeviceSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    /**
     * Serialized under TRUSTED_DEVICE; the property name speedTestObject has no effect on the
     * JSON.
     */
    @Expose
    @SerializedName("TRUSTED_DEVICE")
    var speedTestObject: TouchStoneTrustedDeviceAllObject? = null

    override fun toString(): String {
        return "TouchStoneTrustedDeviceSetModel(operType=$operType, speedTestObject=$speedTestObject)"
    }
}
