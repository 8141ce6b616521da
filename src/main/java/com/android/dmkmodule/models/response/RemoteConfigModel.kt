/*
 * Gson fills these four nullable strings from one remote-config object; any missing key stays
 * null, so readers must check each field before use.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoteConfigModel {
    @SerializedName("ENABLE")
    @Expose
    var enable: String? = null

    @SerializedName("REMOTE_ENABLE")
    @Expose
    var remoteEnabled: String? = null

    @SerializedName("USERNAME")
    @Expose
    var username: String? = null

    @SerializedName("PASSWORD")
    @Expose
    var password: String? = null

}
