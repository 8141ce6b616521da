/*
 * Gson model for one trusted device entry, with an IDX value and a MAC_ADDR value, both held as
 * nullable strings.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.SerializedName

class RDKTrustedDeviceAllObject {
    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("MAC_ADDR")
    var mac: String? = null
    override fun toString(): String {
        return "RDKTrustedDeviceAllObject(idx=$idx, mac=$mac)"
    }
}
