/*
 * Holds ENABLE and CLIENTSTEER as strings that can be null. The clientStreet property is the one
 * Gson fills from the CLIENTSTEER key.
 */
package com.android.dmkmodule.models.mAXModels

import com.google.gson.annotations.SerializedName

class MAXWIFIOptimizationObject {

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("CLIENTSTEER")
    var clientStreet: String? = null


    override fun toString(): String {
        return "MAXWIFIOptimizationObject(enable=$enable, clientStreet=$clientStreet)"
    }


}
