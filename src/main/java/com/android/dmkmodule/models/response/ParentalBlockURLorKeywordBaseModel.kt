/*
 * Gson model shared by URL-filter and keyword-filter replies. Both lists are read into the same
 * field.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentalBlockURLorKeywordBaseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    /**
     * The alternate name lets either key fill this list. If a reply holds both keys, Gson keeps
     * the value it reads last.
     */
    @SerializedName(value = "PARENT_URL_FILTER", alternate = ["PARENT_KEYWORD_FILTER"])
    @Expose
    var parentURLFilter: List<ParentKeywordOrURLFilter>? = null


    override fun toString(): String {
        return "ParentURLFilterAll(status=$status, parentURLFilter=$parentURLFilter)"
    }

}
