/*
 * Holds five strings that can be null, which Gson maps to CONTAINER, SSOUSERNAME, SSOPASSWORD,
 * WEBUIENABLE and WEBUIPASSWORD. Property names such as webGUIEnabled differ from their keys, so
 * the annotations set the JSON names.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXLoginConfigObject {

    @Expose
    @SerializedName("CONTAINER")
    var container: String? = null

    @Expose
    @SerializedName("SSOUSERNAME")
    var ssoUserName: String? = null

    @Expose
    @SerializedName("SSOPASSWORD")
    var ssoPassword: String? = null

    @Expose
    @SerializedName("WEBUIENABLE")
    var webGUIEnabled: String? = null

    @Expose
    @SerializedName("WEBUIPASSWORD")
    var webGUIPassword: String? = null
}
