package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to PC_URLS_BLOCKED_ALL: the blocked URLs.
 */
class ParentalURLBlockResponseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("PC_URLS_BLOCKED")
    @Expose
    var parentalURLBlocks: List<ParentalURLBlock>? = null
}
