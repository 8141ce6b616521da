/*
 * Wraps a RESPONSE object as UserInfo, with a mWOBAType tag that has no JSON annotation.
 */
package com.android.dmkmodule.models.woba

import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInfoResponceModel {

    @SerializedName("RESPONSE")
    @Expose
    var mUserInfo: UserInfo? = null

    var mWOBAType: WOBAAPITypes? =null

    /**
     * Prints only the parsed UserInfo chain and leaves out mWOBAType.
     */
    override fun toString(): String {
        return "UserInfoResponceModel(mUserInfo=$mUserInfo)"
    }

}
