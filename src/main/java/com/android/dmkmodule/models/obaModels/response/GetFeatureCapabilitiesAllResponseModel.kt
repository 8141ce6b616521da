/*
 * Gson reply holding a STATUS string and a list of feature-capability entries, each null when its
 * key is absent.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class GetFeatureCapabilitiesAllResponseModel {
    @SerializedName("GET_FEATURE_CAPABILITIES")
    var getFeatureCapabilitiesAllModel: ArrayList<GetFeatureCapabilitiesAllModel>? = null
    @SerializedName("STATUS")
    var status: String? = null

    /**
     * Only the status is printed, on a second line.
     */
    override fun toString(): String {
        return "GetFeatureCapabilitiesAllResponseModel \nstatus='$status'"
    }
}
