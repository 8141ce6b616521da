/*
 * Gson model holding the PHYSICAL_ACCESS_HASH string, null when the key is absent.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class PhyAccessHash {
    @SerializedName("PHYSICAL_ACCESS_HASH")
    var physicalHash: kotlin.String? = null
}
