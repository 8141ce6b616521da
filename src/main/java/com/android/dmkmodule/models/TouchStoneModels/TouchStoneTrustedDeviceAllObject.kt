/*
 * Carries an IDX and a MAC string as JSON fields mapped by Gson. Both can be null and stay null
 * until set.
 */
package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.SerializedName

class TouchStoneTrustedDeviceAllObject {

    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("MAC")
    var mac: String? = null

    override fun toString(): String {
        return "TouchStoneTrustedDeviceAllObject(idx=$idx, mac=$mac)"
    }
}
