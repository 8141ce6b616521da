/*
 * Guest Wi-Fi reply as an immutable data class. The types are non-null, but Gson skips Kotlin
 * constructors, so a missing key still leaves null.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GuestWifiResponseModel(
    @SerializedName("STATUS")
    @Expose
    val status: String,
    @SerializedName("WIFI_GUEST_24G")
    @Expose
    val wifiGuest24G: ArrayList<WifiGuestModel>,
    @SerializedName("WIFI_GUEST_5G")
    @Expose
    val wifiGuest5G: ArrayList<WifiGuestModel>
)
