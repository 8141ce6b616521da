/*
 * Gson-mapped time zone entry whose offset, identifier and visibility all arrive as strings.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.SerializedName

class TimeZoneView {

    @SerializedName("timeZoneOffSet")
    var timeZoneOffSet: String? = null
    @SerializedName("timeZoneIdentifier")
    var timeZoneIdentifier: String? = null
    @SerializedName("isVisible")
    var isVisible: String? = null
    var isSelected: Boolean = false
}
