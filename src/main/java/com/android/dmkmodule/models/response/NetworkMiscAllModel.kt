/*
 * Gson model for the NETWORKMISC object, which carries only the UPNP_ENABLE flag.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkMiscAllModel {
    /**
     * The flag stays as the string it was sent as, so callers compare text rather than a boolean.
     */
    @SerializedName("UPNP_ENABLE")
    @Expose
    var upnpenable: String? = null

    override fun toString(): String {
        return buildString {
            append("NetworkMiscAllModel \n")
            append("upnpenable='").append(upnpenable).append("'")
        }
    }
}
