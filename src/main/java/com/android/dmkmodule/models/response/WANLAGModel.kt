/*
 * Maps the single ENABLE key of a WAN LAG object to a nullable string, and toString prints it.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WANLAGModel {
    @Expose
    @SerializedName("ENABLE")
    var enable: String? = null


    override fun toString(): String {
        return "WANLAGModel " +
                "\nenable='" + enable + '\''
    }
}
