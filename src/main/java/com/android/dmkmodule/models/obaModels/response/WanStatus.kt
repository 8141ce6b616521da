/*
 * Gson model holding the WAN_STATUS string, null when the key is absent.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class WanStatus {
    @SerializedName("WAN_STATUS")
    var wanStatus: kotlin.String? = null
}
