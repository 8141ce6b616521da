/*
 * Gson profile request made of an index, an alias, a block-all flag, and lists of device rules and
 * time rules.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProfileRequestModel {
    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("ALIAS")
    var alias: String? = null

    @SerializedName("BLOCKALL")
    var blockAll: String? = null

    @SerializedName("DEVICE")
    var deviceList: ArrayList<DeviceRuleRequestModel>? = null

    @SerializedName("TIMERULE")
    var timeRule: ArrayList<TimeRuleRequestModel>? = null


    /**
     * The raw string is not trimmed, so it keeps its leading newline and indentation; it shows
     * only idx, alias and blockAll and leaves out both lists.
     */
    override fun toString(): String {
        return """
 PCProfileModel Response
 idx='$idx', alias='$alias'
 blockAll='$blockAll'"""
    }
}
