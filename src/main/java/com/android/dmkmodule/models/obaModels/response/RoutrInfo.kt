/*
 * Gson model holding the MAX_ID string, null when that key is absent.
 */
package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

class RoutrInfo {
    @SerializedName("MAX_ID")
    var maxidx: kotlin.String? = null
}
