/*
 * Response envelope that pairs an OPERTYPE string with the nested OB_BHWIFI object, mapped to
 * BackHaulwifi.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBABackHaul {
    @SerializedName("OB_BHWIFI")
   var obBhwifi: BackHaulwifi? = null
    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
