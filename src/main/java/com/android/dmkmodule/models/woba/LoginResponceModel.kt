/*
 * Wraps a login reply's RESPONSE object as LoginResponce. mWOBAType and mServiceKey carry no
 * @SerializedName or @Expose annotation.
 */
package com.android.dmkmodule.models.woba

import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponceModel {

    @SerializedName("RESPONSE")
    @Expose
    var mLoginResponce: LoginResponce? = null

    var mWOBAType: WOBAAPITypes? =null

    var mServiceKey:String? =null

}
