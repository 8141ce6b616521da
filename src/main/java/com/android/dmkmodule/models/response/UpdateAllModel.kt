/*
 * Maps an update reply: the OPERTYPE string, a nested UPDATE object of type Update, and a STATUS
 * string.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAllModel {
    @SerializedName("OPERTYPE")
    @Expose
    var operType: String? = null

    @SerializedName("UPDATE")
    @Expose
    var update: Update? = null

    /**
     * Although this is a val, Gson still writes the field through reflection during parsing.
     */
    @SerializedName("STATUS")
    @Expose
    val status: String? = null

}
