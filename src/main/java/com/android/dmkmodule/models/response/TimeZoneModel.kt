/*
 * Holds the TIME object of a time zone response, which TimeZoneResponseModel nests under the key
 * TIME. Every flag and zone value stays an unparsed string.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class TimeZoneModel {
    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("LOCALTIMEZONE")
    var localTimeZone: String? = null

    @SerializedName("TIMEZONE")
    var timeZone: String? = null

    @SerializedName("DSTENABLE")
    var dstEnable: String? = null

    /**
     * Prints all four fields in quotes over two lines, and any missing value shows as null.
     */
    override fun toString(): String {
        return "\n" +
                " TIME Response\n" +
                " enable='" + enable + '\'' +
                ", localTimeZone='" + localTimeZone + '\'' +
                "\n" +
                " timeZone='" + timeZone + '\'' +
                ", dstEnable='" + dstEnable + '\''
    }
}
