/*
 * Wraps a RemoveDevice entry under REMOVEDEVICE, together with an OPERTYPE string, for Gson.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoveDeviceRequest {

    @SerializedName("OPERTYPE")
    @Expose
    var opertype: String? = null

    @SerializedName("REMOVEDEVICE")
    @Expose
    var removeDevice: RemoveDevice? = null
}
