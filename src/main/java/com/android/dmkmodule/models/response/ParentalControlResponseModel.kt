/*
 * Gson model for a reply with a STATUS string and the PARENTAL_CONTROL object, which is parsed
 * into PCModel.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class ParentalControlResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("PARENTAL_CONTROL")
    var PCResponse: PCModel? = null

    override fun toString(): String {
        return "ParentalControlResponseModel \nstatus='$status'"
    }


}
