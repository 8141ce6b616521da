/*
 * Holds one MAC address, which Gson writes under MACADDRESS.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoveDevice {
    @SerializedName("MACADDRESS")
    @Expose
    var macAddress: String? = null

}
