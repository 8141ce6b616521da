/*
 * Gson-mapped request body nesting a PCModel under PARENTAL_CONTROL with an OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.PCModel
import com.google.gson.annotations.SerializedName

class ParentalControlRequestModel {

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("PARENTAL_CONTROL")
    var PCRequest: PCModel? = null
}
