/*
 * Holds OPERTYPE, STATUS and two nested objects, TIME and TIME_ZONE, which Gson parses into the
 * same TimeZoneModel type.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurrentTimeZoneBaseModel {
    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("TIME")
    @Expose
    var time: TimeZoneModel? = null

    @SerializedName("TIME_ZONE")
    @Expose
    var timeZone: TimeZoneModel? = null

    /**
     * Prints only status and leaves out opertype and both nested objects.
     */
    override fun toString(): String {
        return """TimeZone 
status='$status'"""
    }
}
