/*
 * Gson-mapped response holding a STATUS string and a LINKSPEEDBH list of Linkspeedbh entries.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BackHaulLinkSpeedResponse(
    @Expose
    @SerializedName("STATUS")
    val status: String,
    @Expose
    @SerializedName("LINKSPEEDBH")
    val linkspeedbh: List<Linkspeedbh>
)
