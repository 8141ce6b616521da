/*
 * Gson-mapped request body holding OPERTYPE and a ProfileRequestModel nested under PC_PROFILE.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class PCProfileRequestModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null
    @SerializedName("PC_PROFILE")
    var pcProfileModel: ProfileRequestModel? = null
}
