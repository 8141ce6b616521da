/*
 * Gson model for one parental-control profile: its IDX, ALIAS, BLOCKALL flag, device rules and
 * time rules.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PCProfileModel : Serializable {
    var blockedDevices = true
    @SerializedName("IDX")
    var idx: String? = null;
    @SerializedName("ALIAS")
    var alias: String? = null;
    @SerializedName("BLOCKALL")
    var blockAll: String? = null;
    /**
     * To Java-serialize a profile with a non-null list, the element types must also be
     * Serializable.
     */
    @SerializedName("DEVICE")
    var deviceList: ArrayList<DeviceRuleModel>? = null;
    @SerializedName("TIMERULE")
    var timeRule: ArrayList<TimeRuleModel>? = null;

    override fun toString(): String {
        return "\n PCProfileModel Response\n idx='$idx', alias='$alias'\n blockAll='$blockAll'"
    }
}
