/*
 * Gson model that pairs OPERTYPE with a nested TIME_ZONE object and has no @Expose annotations.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.SerializedName

class RDKTimeZoneSetModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("TIME_ZONE")
    var timeResponse: RDKTimeZoneSetObject? = null
}
