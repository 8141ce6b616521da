/*
 * Gson model that pairs an OPERTYPE string with one nested TRUSTED_DEVICE entry. Both fields carry
 * @Expose, so they stay in the JSON even under an expose-only Gson.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RDKTrustedDeviceSetModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("TRUSTED_DEVICE")
    var trustedDevice: RDKTrustedDeviceAllObject? = null

    override fun toString(): String {
        return "RDKTrustedDeviceSetModel(operType=$operType, trustedDevice=$trustedDevice)"
    }
}
