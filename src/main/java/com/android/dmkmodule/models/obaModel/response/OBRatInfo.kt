/*
 * Holds the endpoint ID and STOMP URL strings read from the OB_RATINFO object inside OBARatInfo.
 */
package com.android.dmkmodule.models.obaModel.response

import com.google.gson.annotations.SerializedName

class OBRatInfo {

    @SerializedName("ENDPOINT_ID")
   var endpoint: String? = null

    @SerializedName("STOMP_URL")
   var stompurl: String? = null
}
