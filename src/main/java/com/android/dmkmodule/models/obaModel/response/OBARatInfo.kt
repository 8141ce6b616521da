/*
 * Response envelope that pairs an OPERTYPE string with the OB_RATINFO object, mapped to OBRatInfo.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBARatInfo {

    @SerializedName("OB_RATINFO")
    var getRatInfo: OBRatInfo? = null

    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
