/*
 * Gson body that pairs an OPERTYPE string with a remote configuration payload under REMOTE_CONFIG.
 */
package com.android.dmkmodule.models.request

import com.android.dmkmodule.models.response.RemoteConfigModel
import com.google.gson.annotations.SerializedName

class RemoteConfigRequestModel {
    @SerializedName("OPERTYPE")
    var opertype: String? = null

    @SerializedName("REMOTE_CONFIG")
    var remoteConfigRequest: RemoteConfigModel? = null
}
