/*
 * Gson model for one URL or keyword filter entry: its index, data value and DATE_TIME stamp, all
 * kept as strings.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class ParentKeywordOrURLFilter {
    @SerializedName("IDX")
    var iDX: String? = null

    @SerializedName("DATA")
    var data: String? = null

    @SerializedName("DATE_TIME")
    var dateTime: String? = null

    override fun toString(): String {
        return "ParentKeywordOrURLFilter(iDX=$iDX, data=$data, dateTime=$dateTime)"
    }
}
