/*
 * Gson mapping of a user info reply: a STATUS string and a nested OB_ROUTERINFO object holding
 * MAX_ID.
 */
package com.android.dmkmodule.models.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInfo {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("OB_ROUTERINFO")
    @Expose
    var obRouterInfo: ObRouterInfoModel? = null

    /**
     * The router part prints through ObRouterInfoModel's own toString.
     */
    override fun toString(): String {
        return "UserInfo(status=$status, ob_router_info=$obRouterInfo)"
    }

}
