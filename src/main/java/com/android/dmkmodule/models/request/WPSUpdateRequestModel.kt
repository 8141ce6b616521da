/*
 * Gson request that pairs OPERTYPE with a WPS object; both fields are exposed and nullable.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WPSUpdateRequestModel {
    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null
    @SerializedName("WPS")
    @Expose
    var wps: WPS? = null
}
