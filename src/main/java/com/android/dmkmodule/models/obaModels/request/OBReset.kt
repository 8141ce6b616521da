/*
 * Holds the reset type, which Gson writes under RESET_TYPE inside OBResetRequestModel.
 */
package com.android.dmkmodule.models.obaModels.request

import com.google.gson.annotations.SerializedName

class OBReset {

    @SerializedName("RESET_TYPE")
    var reset: String? = null

}
