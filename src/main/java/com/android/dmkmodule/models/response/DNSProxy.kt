package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson mapping of the DNS proxy state, carried as an ENABLE string.
 */
class DNSProxy {

    @Expose
    @SerializedName("ENABLE")
    var enable: String? = null
}
