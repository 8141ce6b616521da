/*
 * Gson model carrying the selected time zone under TIME_ZONE_SELECTED.
 */
package com.android.dmkmodule.models.RDKModels

import com.google.gson.annotations.SerializedName

class RDKTimeZoneSetObject {
    @SerializedName("TIME_ZONE_SELECTED")
    var timezoneSelected: String? = null
}
