/*
 * Wraps a STATUS string and the STATICIP array, which Gson turns into StaticIpModel entries. The
 * list is null, not empty, when the key is absent.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class StaticIpResponseModel {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("STATICIP")
    var staticIpModel: ArrayList<StaticIpModel>? = null

    override fun toString(): String {
        return "StaticIp \n" +
                "status='" + status + '\''
    }
}
