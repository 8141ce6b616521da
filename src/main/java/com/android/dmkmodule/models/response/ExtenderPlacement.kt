/*
 * Gson target for the regulatory domain and gateway model strings; @Expose keeps both fields when
 * Gson is set to require that annotation.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtenderPlacement {
    @SerializedName("Regulatory_Domain")
    @Expose
    var regulatoryDomain: String? = null

    @SerializedName("Gateway_Model")
    @Expose
    var gatewayModel: String? = null
}
