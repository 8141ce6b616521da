/*
 * Gson model for a reply with a STATUS string and the PARENT_BLOCK_DEVICES list, parsed as
 * ParentBlockDevices entries.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentalBlockDevicesResponseModel {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("PARENT_BLOCK_DEVICES")
    @Expose
    var parentBlockDevices: List<ParentBlockDevices>? = null


    /**
     * The list prints through each entry's own toString.
     */
    override fun toString(): String {
        return "ParentBlockDevicesAll(status=$status, parentBlockDevices=$parentBlockDevices)"
    }
}
