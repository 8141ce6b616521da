/*
 * Gson-mapped request body carrying a ParentKeywordOrURLFilter under PARENT_KEYWORD_FILTER with
 * OPERTYPE; the URL filter request uses the same filter type.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.ParentKeywordOrURLFilter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentalKeywordFilterAddDeleteRequestModel {
    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null
    @Expose
    @SerializedName("PARENT_KEYWORD_FILTER")
    var parentalKeywordFilter: ParentKeywordOrURLFilter? = null

    /**
     * Labels its output ParentalKeywordFilterAddRequestModel, so log lines show that name rather
     * than this class's name.
     */
    override fun toString(): String {
        return "ParentalKeywordFilterAddRequestModel(opertype=$opertype, parentalKeywordFilter=$parentalKeywordFilter)"
    }
}
