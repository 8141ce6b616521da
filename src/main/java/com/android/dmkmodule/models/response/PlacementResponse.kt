/*
 * Holds the status string and the list of placement entries that Gson reads from one reply object.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class PlacementResponse(
    @Expose
    @SerializedName("STATUS") val status: String,
    @Expose
    @SerializedName("PLACEMENT") val placement: List<PlacementModel>
)
