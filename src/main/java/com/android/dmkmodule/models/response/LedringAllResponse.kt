/*
 * Wraps a status string and an address string around one nested Ledring object, read from the
 * STATUS, HNEIPADDRESS and LEDRING keys.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LedringAllResponse(
    @Expose
    @SerializedName("STATUS")
    var status: String,

    @Expose
    @SerializedName("HNEIPADDRESS")
    val hneIpAddress: String,

    @Expose
    @SerializedName("LEDRING")
    val ledring: Ledring
)
