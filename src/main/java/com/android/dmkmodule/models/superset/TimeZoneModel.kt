/*
 * Carries time zone settings for Gson. Every field is a nullable string marked @Expose, so the
 * whole class is still read and written when Gson is limited to exposed fields.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeZoneModel {

    /**
     * Lists all seven fields on one line for logging.
     */
    override fun toString(): String {
        return "TimeZoneModel(enable=$enable," +
                " container=$container, " +
                "localTimeZone=$localTimeZone," +
                " timeZone=$timeZone, " +
                "dstEnable=$dstEnable, " +
                "timezoneSelected=$timezoneSelected, " +
                "currenttimezone=$currenttimezone)"
    }

    @Expose
    @SerializedName("ENABLE")
    var enable: String? = null
    @Expose
    @SerializedName("CONTAINER")
    var container: String? = null
    @Expose
    @SerializedName("LOCALTIMEZONE")
    var localTimeZone: String? = null
    @Expose
    @SerializedName("TIMEZONE")
    var timeZone: String? = null
    @Expose
    @SerializedName("DSTENABLE")
    var dstEnable: String? = null
    @Expose
    @SerializedName("TIME_ZONE_SELECTED")
    var timezoneSelected: String? = null
    /**
     * CURRENT_TIME_ZONE and TIME_ZONE_SELECTED are separate keys from TIMEZONE and LOCALTIMEZONE,
     * and nothing here derives one value from another.
     */
    @Expose
    @SerializedName("CURRENT_TIME_ZONE")
    var currenttimezone: String? = null
}
