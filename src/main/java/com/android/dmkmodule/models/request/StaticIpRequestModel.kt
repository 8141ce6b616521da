/*
 * Gson body that pairs OPERTYPE with a static IP payload under STATICIP.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.StaticIpModel
import com.google.gson.annotations.SerializedName

class StaticIpRequestModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("STATICIP")
    var staticIpModel: StaticIpModel? = null
}
