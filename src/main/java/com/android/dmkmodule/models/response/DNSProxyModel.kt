/*
 * Body for DNS proxy settings. OPERTYPE and a nested DNSPROXY can be set, while STATUS is filled
 * only by Gson.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DNSProxyModel {

    @Expose
    @SerializedName("OPERTYPE")
    var operType: String? = null

    @Expose
    @SerializedName("STATUS")
    var status: String? = null
        private set

    @Expose
    @SerializedName("DNSPROXY")
    var dnsProxy: DNSProxy? = null
}
