/*
 * Response envelope that pairs an OPERTYPE string with the nested OB_FHWIFI object, mapped to
 * FrontHaulwifi.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBAFrontHaul {

    @SerializedName("OB_FHWIFI")
   var obFhwifi: FrontHaulwifi? = null
    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
