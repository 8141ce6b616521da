/*
 * Response envelope that pairs an OPERTYPE string with the OB_LCAINFO object, mapped to OBLcaInfo.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBALcaInfo {

    @SerializedName("OB_LCAINFO")
    var getLcaInfo: OBLcaInfo? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
