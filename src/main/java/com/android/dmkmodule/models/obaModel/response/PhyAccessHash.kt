/*
 * Single-field Gson model for the PHYSICAL_ACCESS_HASH string, which stays null when the key is
 * absent.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class PhyAccessHash {

    @SerializedName("PHYSICAL_ACCESS_HASH")
    var physicalHash: String? = null

}
