/*
 * Wraps an OPERTYPE string and a MAXWIFIOptimizationObject under the JSON key HNC. Either one
 * keeps its null start value when Gson finds no matching key while reading.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MAXWIFIOptimizationSetModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("HNC")
    var wifiOptimizationObject: MAXWIFIOptimizationObject? = null


    override fun toString(): String {
        return "MAXWIFIOptimizationSetModel(operType=$operType, wifiOptimizationObject=$wifiOptimizationObject)"
    }


}
