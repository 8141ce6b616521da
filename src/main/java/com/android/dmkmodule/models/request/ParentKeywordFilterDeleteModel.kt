/*
 * Gson-mapped holder for a single IDX string, with a toString that shows it as iDX=value.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class ParentKeywordFilterDeleteModel {


    @SerializedName("IDX")
    var iDX: String? = null

    override fun toString(): String {
        return "ParentKeywordFilterDeleteModel(iDX=$iDX)"
    }
}
