/*
 * Carries an operation type plus two optional SpeedTesRequest payloads.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.SerializedName

class SpeedTestWanAllRequestModel {

    @SerializedName("OPERTYPE")
    var opertype: String? = null

    /**
     * By default Gson omits null fields, so a payload left unset is not written to the body.
     */
    @SerializedName("SPEEDTEST")
    var speedTestRequest: SpeedTesRequest? = null


    @SerializedName("SPEEDTESTWAN")
    var speedTestWanRequest: SpeedTesRequest? = null
}
