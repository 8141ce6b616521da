/*
 * One time rule inside a profile request, made of index, enable flag, start and end times, days
 * and operation type, all held as strings.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class TimeRuleRequestModel {
    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("STARTTIME")
    var startTime: String? = null

    @SerializedName("ENDTIME")
    var endTime: String? = null

    @SerializedName("DAYS")
    var days: String? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    var timeBlock: TimeBlockModel? = null


    /**
     * Prints five fields; opertype and timeBlock are left out.
     */
    override fun toString(): String {
        return """
 TimeRuleModel Response
 idx='$idx', enable='$enable'
 startTime='$startTime'
 endTime='$endTime'
 days='$days'"""
    }
}
