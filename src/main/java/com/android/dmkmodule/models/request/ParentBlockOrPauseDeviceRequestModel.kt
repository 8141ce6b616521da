/*
 * Gson-mapped request body sending a ParentBlockDevices object under PARENT_BLOCK_DEVICES with an
 * OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.ParentBlockDevices
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentBlockOrPauseDeviceRequestModel {
    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null
    @Expose
    @SerializedName("PARENT_BLOCK_DEVICES")
    var parentPauseDevice: ParentBlockDevices? = null

    /**
     * Debug text uses the Kotlin property names rather than the JSON keys and embeds the nested
     * object's own toString.
     */
    override fun toString(): String {
        return "ParentBlockOrPauseDeviceRequestModel(operType=$operType, parentPauseDevice=$parentPauseDevice)"
    }
    
}
