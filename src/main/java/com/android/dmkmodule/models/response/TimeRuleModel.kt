/*
 * Holds one time rule from a JSON response: an index, an enable flag, start and end times and a
 * days value. Gson fills all five as strings exactly as sent, without parsing them.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets whole instances be written with Java serialization, and every
 * field is a String, which is itself Serializable.
 */
class TimeRuleModel : Serializable{

    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("STARTTIME")
    var startTime: String? = null

    @SerializedName("ENDTIME")
    var endTime: String? = null

    @SerializedName("DAYS")
    var days: String? = null

    /**
     * Lists all five fields in single quotes across several lines, so a null field prints as
     * 'null'.
     */
    override fun toString(): String {
        return "\n" +
                " TimeRuleModel Response\n" +
                " idx='" + idx + '\'' +
                ", enable='" + enable + '\'' +
                "\n" +
                " startTime='" + startTime + '\'' +
                "\n" +
                " endTime='" + endTime + '\'' +
                "\n" +
                " days='" + days + '\''
    }
}
