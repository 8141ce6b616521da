/*
 * Gson model for one entry in the PARENT_BLOCK_DEVICES list: its index, host name, data value and
 * DATE_TIME stamp, all kept as strings.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentBlockDevices {
    @SerializedName("IDX")
    @Expose
    var iDX: String? = null

    @SerializedName("HOSTNAME")
    @Expose
    var hostname: String? = null

    @SerializedName("DATA")
    @Expose
    var data: String? = null

    @SerializedName("DATE_TIME")
    @Expose
    var dateTime: String? = null
    /**
     * Prints every field, and a null field shows as "null".
     */
    override fun toString(): String {
       return "ParentBlockDevices(iDX=$iDX, hostname = $hostname, data=$data, dateTime=$dateTime)"
    }

}
