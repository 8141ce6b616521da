/*
 * Gson-mapped request body holding two nullable strings under the JSON keys TURNOFFBLE and
 * OPERTYPE.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class BLEStopRequestModel {
    @SerializedName("TURNOFFBLE")
    var turnoffble: String? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    /**
     * Joins both fields with "::"; for example, turnoffble "1" with opertype unset gives
     * "1::null".
     */
    override fun toString(): String {
        return "$turnoffble::$opertype"
    }
}
