/*
 * Holds account and web interface credentials as plain nullable strings, which Gson maps to
 * upper-case keys such as USERNAME and WEBUIPASSWORD.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginConfigModel {

    @SerializedName("USERNAME")
    @Expose
    var userName: String? = null

    @SerializedName("PASSWORD")
    @Expose
    var password: String? = null

    @SerializedName("CONTAINER")
    @Expose
    var container: String? = null

    @SerializedName("EMAIL")
    @Expose
    var email: String? = null

    @SerializedName("SSOUSERNAME")
    @Expose
    var ssoUserName: String? = null

    @SerializedName("SSOPASSWORD")
    @Expose
    var ssoPassword: String? = null

    /**
     * WEBUIENABLE is kept as a string rather than a Boolean, so callers must compare its text
     * themselves.
     */
    @SerializedName("WEBUIENABLE")
    @Expose
    var webGUIEnabled: String? = null


    @SerializedName("WEBUIPASSWORD")
    @Expose
    var webGUIPassword: String? = null

}
