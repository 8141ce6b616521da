package com.android.dmkmodule.models.obaModels.response

import com.google.gson.annotations.SerializedName

/**
 * Reply to OB_SWUPDATESTATUS_ALL: STATUS beside the OB_SWUPDATESTATUS object. The object is null when
 * the key is missing.
 */
class OBASwupDateStatus {

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("OB_SWUPDATESTATUS")
    var obSwUpdateStatus: DateStatus? = null
}
