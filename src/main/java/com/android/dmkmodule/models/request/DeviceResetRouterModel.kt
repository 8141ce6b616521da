/*
 * Gson-mapped request body that wraps its fields in a REQUEST object, so the JSON takes the shape
 * {"REQUEST": {"OPERTYPE": ..., "RESETMODE": ..., ...}}.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class DeviceResetRouterModel {
    @SerializedName("REQUEST")
    var request: DeviceModel? = null

    /**
     * All four values are nullable strings, and Gson's default settings leave null fields out of
     * the JSON.
     */
    class DeviceModel {
        @SerializedName("OPERTYPE")
        var opertype: String? = null

        @SerializedName("RESETMODE")
        var resetMode: String? = null

        @SerializedName("HNEIPADDRESS")
        var hneIpAddress: String? = null

        @SerializedName("DORESET")
        var doReset: String? = null
    }
}
