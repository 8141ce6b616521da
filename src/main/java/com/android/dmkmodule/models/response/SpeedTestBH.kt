/*
 * Holds the SPEEDTESTBH block of a Gson-parsed reply, mapping the upper-case keys RESULT, ENABLE,
 * DIAGSTATE and REVERSE onto nullable strings that stay null when a key is absent.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpeedTestBH {
    @SerializedName("RESULT")
    @Expose
    var result: String? = null

    @SerializedName("ENABLE")
    @Expose
    var enable: String? = null

    @SerializedName("DIAGSTATE")
    @Expose
    var diagstate: String? = null

    @SerializedName("REVERSE")
    @Expose
    var reverse: String? = null

    override fun toString(): String {
        return "SpeedTestBH(result=$result, enable=$enable, diagstate=$diagstate, reverse=$reverse)"
    }
}
