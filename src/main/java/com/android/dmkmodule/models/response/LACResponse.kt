/*
 * Gson reply pairing a status with the nested WANLAG object.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LACResponse {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("WANLAG")
    @Expose
    var wanLAG: WANLAGModel? = null
    /**
     * Inserts wanLAG through its own toString, directly after the status text.
     */
    override fun toString(): String {
        return "LACResponse \nstatus='$status'" +
                "wanLAG='$wanLAG'"
    }
}
