/*
 * Single-field Gson model for the MAX_ID string, which stays null when the key is absent.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class RoutrInfo {

    @SerializedName("MAX_ID")
    var maxidx: String? = null
}
