/*
 * Gson model for a reply with a STATUS string and the NETWORKMISC object, which is parsed into
 * NetworkMiscAllModel.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkMiscAllResponse {

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("NETWORKMISC")
    @Expose
    var networkmiscallmodel: NetworkMiscAllModel? = null

    override fun toString(): String {
        return buildString {
            append("NetworkMiscAllResponse \n")
            append("status='").append(status)
            append("networkmiscallmodel='").append(networkmiscallmodel)
        }
    }
}
