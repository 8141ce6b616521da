/*
 * Pairs a status with the nested RemoteConfigModel; Gson writes status through reflection, so its
 * private setter only stops Kotlin callers from changing it.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoteConfigResponseModel {
    @SerializedName("STATUS")
    @Expose
    var status: String? = null
        private set

    @SerializedName("REMOTE_CONFIG")
    @Expose
    var remoteConfigResponse: RemoteConfigModel? = null

}
