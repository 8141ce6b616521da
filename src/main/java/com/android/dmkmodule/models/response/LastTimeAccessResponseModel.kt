package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to LASTACCESSTIME_ALL.
 */
class LastTimeAccessResponseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("LASTACCESSTIME")
    @Expose
    var lastTimeAccess: LastTimeAccess? = null
}
