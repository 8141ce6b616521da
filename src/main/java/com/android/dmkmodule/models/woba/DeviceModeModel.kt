/*
 * Gson mapping of the DEVICE_MODE key to a nullable string, which stays null when the key is
 * absent.
 */
package com.android.dmkmodule.models.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceModeModel {

    @SerializedName("DEVICE_MODE")
    @Expose
    var mDeviceMode: String? = null

}
