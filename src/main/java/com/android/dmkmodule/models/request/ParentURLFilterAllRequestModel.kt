/*
 * Gson-mapped request body sending a ParentKeywordOrURLFilter under PARENT_URL_FILTER with an
 * OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.ParentKeywordOrURLFilter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentURLFilterAllRequestModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType:String? = null
    @Expose
    @SerializedName("PARENT_URL_FILTER")
    var parentURLFilter: ParentKeywordOrURLFilter? = null

    /**
     * Debug text lists operType and parentURLFilter by property name, with nulls printed as null.
     */
    override fun toString(): String {
        return "ParentURLFilterAllRequestModel(operType=$operType, parentURLFilter=$parentURLFilter)"
    }
}
