/*
 * Pairs the reply's STATUS with the WANSTATICIPV4 object, which Gson parses into a
 * WANIPConfigurationModel.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WANResponse {
    @Expose
    @SerializedName("STATUS")
    val status: String? = null

    @Expose
    @SerializedName("WANSTATICIPV4")
    var wanIPConfigurationModel: WANIPConfigurationModel? = null

    /**
     * The nested model's toString is wrapped in single quotes, and a missing WANSTATICIPV4 object
     * prints as 'null'.
     */
    override fun toString(): String {
        return "WANResponse " +
                "\nstatus='" + status + '\'' +
                "" +
                "wanIPConfigurationModel='" + wanIPConfigurationModel + '\''
    }
}
