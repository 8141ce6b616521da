/*
 * Holds the RESET_TYPE string nested under OB_RESET in OBAReset.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBReset {

    @SerializedName("RESET_TYPE")
    var reset: String? = null
}
