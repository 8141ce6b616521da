/*
 * Single-field Gson model for the WAN_STATUS string, which stays null when the key is absent.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class WanStatus {
    @SerializedName("WAN_STATUS")
    var wanStatus: String? = null

}
