package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to OB_ROUTERINFO_ALL: STATUS beside the OB_ROUTERINFO object. The object is null when the key is
 * missing.
 */
class OBARouterInfo {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OB_ROUTERINFO")
    var obRouterInfo: RoutrInfo? = null
}
