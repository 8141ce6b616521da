package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The time-zone list: the reply to TIME_ZONE_ALL, or the bundled list files that DMKUtils reads
 * for devices that don't serve one.
 */
class TimeZoneAllBaseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("TIME_ZONE")
    @Expose
    var timeZoneList: List<TimeZoneStaticList>? = null
}
