/*
 * Forwards each finished front haul Wi-Fi result, declared against a ResponseHolder of
 * FrontHaulWiFiResponseModel, to the completion handler passed into the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for front haul Wi-Fi responses.
 */
class FrontHaulWiFiCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<FrontHaulWiFiResponseModel>>() {
    /**
     * Success and error cases both take this same path, so the caller has to distinguish them from
     * the holder itself.
     */
    override fun onCompletionResult(
        dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>,
    ) {
        callback.onCompletion(dmkResponse)
    }
}
