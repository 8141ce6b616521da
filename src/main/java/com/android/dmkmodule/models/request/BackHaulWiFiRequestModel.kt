/*
 * Gson-mapped request body nesting a WiFiBHRequest under WIFI_BH beside an OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class BackHaulWiFiRequestModel {

    @SerializedName("WIFI_BH")
    var wiFiBHRequest: WiFiBHRequest? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
