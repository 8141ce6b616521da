/*
 * Gson model holding one band steering setting, stored as text under the JSON key BAND_STEERING.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.SerializedName

class DeviceInfoAllObject {
    @SerializedName("BAND_STEERING")
    var bandSteering: String? = null

    override fun toString(): String {
        return "DeviceInfoAllObject(bandSteering=$bandSteering)"
    }
}
