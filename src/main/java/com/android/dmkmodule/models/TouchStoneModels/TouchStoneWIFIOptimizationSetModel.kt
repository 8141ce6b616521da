/*
 * Wraps an OPERTYPE string and a TouchStoneWIFIOptimizationObject. The nested object sits under
 * the JSON key HNC_CLIENT_STEERING, not under a name taken from the property.
 */
package com.android.dmkmodule.models.TouchStoneModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TouchStoneWIFIOptimizationSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("HNC_CLIENT_STEERING")
    var wifiOptimizationObject: TouchStoneWIFIOptimizationObject? = null


    override fun toString(): String {
        return "TouchStoneWIFIOptimizationSetModel(operType=$operType, wifiOptimizationObject=$wifiOptimizationObject)"
    }


}
