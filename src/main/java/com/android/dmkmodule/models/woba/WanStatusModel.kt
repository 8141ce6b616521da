/*
 * Gson mapping of the WAN_STATUS key. DeviceInfo reaches it through its OB_WANSTATUS object.
 */
package com.android.dmkmodule.models.woba

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WanStatusModel {

    @SerializedName("WAN_STATUS")
    @Expose
    var wanStatus: String? = null

}
