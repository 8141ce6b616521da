/*
 * Gson-mapped request body pairing a NetworkMiscAllModel under NETWORKMISC with an OPERTYPE
 * string, both marked @Expose.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.NetworkMiscAllModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkMiscAllRequest {
    @Expose
    @SerializedName("NETWORKMISC")
    var networkmisc: NetworkMiscAllModel? = null

    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null
}
