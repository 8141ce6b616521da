/*
 * Gson-mapped MAC address and name pair; the constructor's second argument, named toString,
 * becomes the NAME value.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FriendlyDeviceInfo(macAddress: String, toString: String) {

    @Expose
    @SerializedName("MACADDRESS")
    var macAddress: String? = macAddress

    @Expose
    @SerializedName("NAME")
    var name: String? = toString
}
