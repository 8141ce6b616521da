/*
 * Gson body that pairs an OPERTYPE string with a URL-block payload under PC_URLS_BLOCKED; both
 * fields start as null.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.ParentalURLBlock
import com.google.gson.annotations.SerializedName

class ParentalURLBlockAddorDeleteRequestModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("PC_URLS_BLOCKED")
    var parentalURLBlock: ParentalURLBlock? = null
}
