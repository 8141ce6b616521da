/*
 * Wireless settings request holding an index, enable, DFS, auto-channel, channel, sideband,
 * bandwidth and WLSET values, all nullable strings, plus an optional WiFiBHModel.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.WiFiBHModel
import com.google.gson.annotations.SerializedName

class WiFiBHRequest {
    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("WLACSDFS")
    var wlaCsdfs: String? = null

    var wiFiBHRequest: WiFiBHModel? = null

    @SerializedName("AUTOCHANNEL")
    var autoChannel: String? = null

    @SerializedName("CHANNEL")
    var channel: String? = null

    @SerializedName("SIDEBAND")
    var sideBand: String? = null

    @SerializedName("BANDWIDTH")
    var bandwidth: String? = null

    @SerializedName("WLSET")
    var wlset: String? = null

}
