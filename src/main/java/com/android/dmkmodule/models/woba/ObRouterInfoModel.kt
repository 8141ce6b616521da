/*
 * Gson mapping of the MAX_ID key to a nullable string.
 */
package com.android.dmkmodule.models.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ObRouterInfoModel {

    @SerializedName("MAX_ID")
    @Expose
    var maxId: String? = null

    /**
     * Prints maxId under the label status.
     */
    override fun toString(): String {
        return "ObRouterInfoModel(status=$maxId)"
    }

}
