/*
 * Gson-mapped request body that sends a FriendlyDeviceInfo (MAC address and name) under
 * FRIENDLY_DEVICE_INFO together with an OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeFriendlyNameRequest {

    @Expose
    @SerializedName("FRIENDLY_DEVICE_INFO")
    var friendlyDeviceInfo: FriendlyDeviceInfo? = null

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null

}
