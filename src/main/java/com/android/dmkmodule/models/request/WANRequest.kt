/*
 * Gson request that pairs an operation type with a WAN IP configuration sent under WANSTATICIPV4;
 * both fields are exposed and nullable.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WANIPConfigurationModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WANRequest {
    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null
    @SerializedName("WANSTATICIPV4")
    @Expose
    var wanstaticipv4: WANIPConfigurationModel? = null


}
