package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to the WPS key: the same WPS object that WPSUpdateRequestModel sends.
 */
class WPSUpdateResponseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("WPS")
    @Expose
    var wps: WPSModel? = null
}
