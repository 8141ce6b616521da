/*
 * Describes one time zone entry read by Gson, plus an unannotated isSelected flag that starts
 * false and is skipped by a Gson limited to exposed fields.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeZoneStaticList {
    @Expose
    @SerializedName("isVisible")
    var isVisible : String? = null
    @Expose
    @SerializedName("timeZoneOffSet")
    var timeZoneOffSet: String? = null
    @Expose
    @SerializedName("timeZoneIdentifier")
    var timeZoneIdentifier : String? = null
    var isSelected : Boolean = false

}
