/*
 * Top-level Gson reply pairing a STATUS string with the nested capabilities object, each null when
 * its key is missing.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class GetCapabilitiesAllResponseModel {
    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("GET_CAPABILITIES")
    var getCapabilitiesAllModel: GetCapabilitiesAllModel? = null

    /**
     * The nested toString starts with a newline, so its block prints below this line.
     */
    override fun toString(): String {
        return "GetCapabilitiesAllResponseModel(status=$status, getCapabilitiesAllModel=$getCapabilitiesAllModel)"
    }


}
