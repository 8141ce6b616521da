/*
 * Carries a reset request for Gson: an operation type plus an OBReset, stored in the field named
 * time under OB_RESET.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OBResetRequestModel {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_RESET")
    var time: OBReset? = null
}
