/*
 * Gson target for an extender placement reply: a status string, one nested ExtenderPlacement and a
 * PLACEMENT list whose elements may themselves be null.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderPlacementResponseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("EXTENDER_PLACEMENT")
    @Expose
    var extenderPlacement: ExtenderPlacement? = null

    @SerializedName("PLACEMENT")
    @Expose
    var placement: List<Placement?>? = null
}
