/*
 * Three status strings that SpeedTestWanAllRequestModel reuses for both its SPEEDTEST and
 * SPEEDTESTWAN payloads.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class SpeedTesRequest {
    @SerializedName("DIAGSTATE")
    var diagState: String? = null
    @SerializedName("ENABLE")
    var enable: String? = null
    @SerializedName("STATE")
    var state: String? = null
}
