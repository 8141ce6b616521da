/*
 * Carries four strings that can be null, mapped by Gson to ENABLE, LOCALTIMEZONE, TIMEZONE and
 * DSTENABLE. Every value, flags included, is kept as a string.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.SerializedName

class MAXTimeZoneSetObject {

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("LOCALTIMEZONE")
    var localTimeZone: String? = null

    @SerializedName("TIMEZONE")
    var timeZone: String? = null

    @SerializedName("DSTENABLE")
    var dstEnable: String? = null
}
