package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to OB_WANSTATUS_ALL: STATUS beside the OB_WANSTATUS object. The object is null when the key is
 * missing.
 */
class OBAWanStatus {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OB_WANSTATUS")
    var obWanStatus: WanStatus? = null
}
