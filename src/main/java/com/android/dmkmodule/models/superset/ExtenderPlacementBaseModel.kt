/*
 * Holds a STATUS plus placement data in two shapes: PLACEMENT as a list and EXTENDER_PLACEMENT as
 * a single object, both built from ExtenderPlacementAllModel. Whichever of these keys the JSON
 * lacks stays null.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderPlacementBaseModel {

    @SerializedName("STATUS")
    @Expose
    val status: String? = null

    @SerializedName("PLACEMENT")
    @Expose
    var extenderPlacementAllModel: List<ExtenderPlacementAllModel>? = null

    @SerializedName("EXTENDER_PLACEMENT")
    @Expose
    var placementAllModel: ExtenderPlacementAllModel? = null

    override fun toString(): String {
        return """ExtenderPlacementBaseModel
 (status=$status, 
 extenderPlacementAllModel=$extenderPlacementAllModel)
 placementAllModel=$placementAllModel)"""
    }
}
