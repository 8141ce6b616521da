/*
 * Carries a time zone request for Gson: an operation type and an OBTimeZone under OB_TIMEZONE,
 * with no org.json builder.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OBTimezoneRequestModel {

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @Expose
    @SerializedName("OB_TIMEZONE")
    var time: OBTimeZone? = null
}
