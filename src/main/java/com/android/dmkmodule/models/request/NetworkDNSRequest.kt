/*
 * Gson-mapped request body with a NetworkDNSModel under NETWORKDNS and an OPERTYPE string.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.NetworkDNSModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkDNSRequest {
    /**
     * Both fields are lateinit, so reading either through Kotlin before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Expose
    @SerializedName("NETWORKDNS")
    lateinit var networkdns: NetworkDNSModel

    @Expose
    @SerializedName("OPERTYPE")
    lateinit var opertype: String
}
