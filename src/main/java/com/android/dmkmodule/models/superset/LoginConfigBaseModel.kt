/*
 * Wraps a login configuration message for Gson, with a status, an operation type and one
 * LoginConfigModel body.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginConfigBaseModel {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null
        private set

    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null

    /**
     * Reads the body from LOGINCFG or ADMIN_LOGIN, but Gson always writes it back under LOGINCFG.
     */
    @SerializedName("LOGINCFG", alternate = ["ADMIN_LOGIN"])
    @Expose
    var loginConfigAllModel:LoginConfigModel? = null

}
