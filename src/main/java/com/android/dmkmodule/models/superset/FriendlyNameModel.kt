/*
 * Pairs a MAC_ADDRESS with its FRIENDLY_NAME, both nullable strings that Gson leaves null when the
 * key is missing.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FriendlyNameModel {
    @SerializedName("MAC_ADDRESS")
    @Expose
    var macAddress: String? = null

    @SerializedName("FRIENDLY_NAME")
    @Expose
    var friendlyName: String? = null
}
