/*
 * Wraps a trusted device request for Gson with a status, an operation type and one TrustedDevice.
 * Unlike WANSpeedTestBaseModel, status here has a public setter, so callers can fill it before the
 * object is written.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrustedDeviceRequestBaseModel {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OPERTYPE")
    @Expose
    var operType: String? = null



    @SerializedName("TRUSTED_DEVICE")
    var trustedDevice: TrustedDevice? = null

    override fun toString(): String {
        return "TrustedDeviceMacBaseModel(status=$status, operType=$operType, trustedDevice=$trustedDevice)"
    }
}
