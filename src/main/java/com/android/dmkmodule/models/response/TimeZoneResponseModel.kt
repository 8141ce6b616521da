/*
 * Pairs the reply's STATUS string with the TIME object, which Gson parses into a TimeZoneModel.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class TimeZoneResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("TIME")
    var timeResponse: TimeZoneModel? = null

    /**
     * The nested model's own multi-line toString is spliced in, so a missing TIME object prints as
     * TimeZoneModel=null.
     */
    override fun toString(): String {
        return "TimeZone " +
                "\n" +
                "status=" + status +
                "TimeZoneModel=" + timeResponse
    }
}
