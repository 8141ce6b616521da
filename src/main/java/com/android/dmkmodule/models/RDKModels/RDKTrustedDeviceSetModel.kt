package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKTrustedDeviceSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    /**
     * Only the TRUSTED_DEVICE key reaches JSON; the property name speedTestObject never appears
     * there.
     */
    @Expose
    @SerializedName("TRUSTED_DEVICE")
    var speedTestObject: RDKTrustedDeviceAllObject? = null

    override fun toString(): String {
        return "RDKTrustedDeviceSetModel(operType=$operType, speedTestObject=$speedTestObject)"
    }
}
