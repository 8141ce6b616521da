/*
 * Response envelope that pairs an OPERTYPE string with the OB_TIMEZONE object, mapped to
 * OBTimeZone.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBATimeZone
{

    @SerializedName("OB_TIMEZONE")
   var getTimeZone: OBTimeZone? = null

    @SerializedName("OPERTYPE")
   var opertype: String? = null

}
