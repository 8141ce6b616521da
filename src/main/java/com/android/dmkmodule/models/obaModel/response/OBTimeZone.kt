/*
 * Holds the TIMEZONE string nested under OB_TIMEZONE in OBATimeZone.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBTimeZone {
    @SerializedName("TIMEZONE")
   var timeZone: String? = null
}
