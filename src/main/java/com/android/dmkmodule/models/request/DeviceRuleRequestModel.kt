/*
 * Gson-mapped request body with IDX, DEVICENAME, MACADDRESS and OPERTYPE strings.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class DeviceRuleRequestModel {
    @SerializedName("IDX")
    var idx: String? = null
    @SerializedName("DEVICENAME")
    var deviceName: String? = null
    @SerializedName("MACADDRESS")
    var macAddress: String? = null
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    /**
     * Builds multi-line debug text with idx, deviceName and macAddress each in single quotes;
     * opertype is left out, and nulls print as null.
     */
    override fun toString(): String {
        return "\n DeviceRuleModel Response\n" +
                " idx='" + idx + '\''.toString() + ", deviceName='" + deviceName + '\''.toString() + '\n'.toString() +
                " macAddress='" + macAddress + '\''.toString()
    }
}
