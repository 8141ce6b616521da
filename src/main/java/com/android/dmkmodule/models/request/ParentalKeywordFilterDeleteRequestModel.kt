/*
 * Gson request body for deleting a parent keyword filter: it pairs an OPERTYPE string with the
 * filter payload, both exposed and nullable, and toString prints both.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentalKeywordFilterDeleteRequestModel {
        @SerializedName("OPERTYPE")
        @Expose
        var opertype: String? = null

        @SerializedName("PARENT_KEYWORD_FILTER")
        @Expose
        var parentKeywordFilterDeleteModel: ParentKeywordFilterDeleteModel? = null

        /**
         * String templates print a null field as the text "null", and the nested model through its
         * own toString.
         */
        override fun toString(): String {
                return "ParentalKeywordFilterDeleteRequestModel(opertype=$opertype, parentKeywordFilterDeleteModel=$parentKeywordFilterDeleteModel)"
        }
}
