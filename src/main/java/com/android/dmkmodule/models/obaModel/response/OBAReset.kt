/*
 * Response envelope that pairs an OPERTYPE string with the OB_RESET object, mapped to OBReset.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBAReset {
    @SerializedName("OB_RESET")
    var obReset: OBReset? = null
    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
