/*
 * Gson body that pairs OPERTYPE with a time-zone payload under TIME.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.TimeZoneModel
import com.google.gson.annotations.SerializedName

class TimeZoneRequestModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("TIME")
    var time: TimeZoneModel? = null
}
