/*
 * Gson maps the four upper-case status keys to nullable strings; any key absent from the JSON
 * leaves its field null.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class DeviceStatus {
    @SerializedName("BOOTING")
    var booting: String? = null

    @SerializedName("SOFTWAREUPDATEACTIVE")
    var softwareUpdateActive: String? = null

    @SerializedName("WANSTATUS")
    var wanStatus: String? = null

    @SerializedName("BHSTATUS")
    var bhStatus: String? = null
    /**
     * Logs every flag across two lines, printing null for missing ones.
     */
    override fun toString(): String {
        return "\n DeviceStatus Response\n booting='$booting', softwareUpdateActive='$softwareUpdateActive'" +
                "\n wanStatus='$wanStatus', bhStatus='$bhStatus'"
    }
}
