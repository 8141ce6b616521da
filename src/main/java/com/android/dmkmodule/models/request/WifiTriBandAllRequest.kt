/*
 * Request body pairing an OPERTYPE string with an optional tri-band Wi-Fi payload, which Gson
 * writes under OPERTYPE and WIFI_TRIBAND. The class declares Serializable.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WifiTriBand
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WifiTriBandAllRequest(@Expose
                                 @SerializedName("OPERTYPE")
                                 val opertype: String,
                                 @Expose
                                 @SerializedName("WIFI_TRIBAND")
                                 var wifiTriBandAll: WifiTriBand?) : Serializable
