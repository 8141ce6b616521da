/*
 * Holds the LCA username and password strings that Gson reads from OB_LCAINFO inside OBALcaInfo.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBLcaInfo {

    @SerializedName("LCA_PASSWORD")
    var lcaPassword: String? = null


    @SerializedName("LCA_USERNAME")
    var lcaUsername: String? = null
}
