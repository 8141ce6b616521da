package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to OB_PHYACCSSHASH_ALL: STATUS beside the OB_PHYACCSSHASH object. The object is null when the
 * key is missing.
 */
class OBAPhysicalHash {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OB_PHYACCSSHASH")
    var obPhysicalHash: PhyAccessHash? = null
}
