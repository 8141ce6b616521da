package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to FRIENDLY_NAMES_ALL: the friendly name kept for each MAC address.
 */
class FriendlyNamesAllBaseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("FRIENDLY_NAMES")
    @Expose
    var friendlyNames: List<FriendlyNameModel>? = null
}
