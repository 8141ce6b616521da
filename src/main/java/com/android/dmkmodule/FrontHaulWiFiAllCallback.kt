/*
 * Hands each completed DMKResponseHolder from a DMKGetDataCallback over
 * ResponseHolder<FrontHaulWiFiResponseModel> to a DMKResponseCompletion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The completion is non-nullable here, unlike in FrontHaulWiFi24GCallback and
 * FrontHaulWiFi5GCallback, so an instance cannot be constructed without a receiver.
 */
class FrontHaulWiFiAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<FrontHaulWiFiResponseModel>>() {

    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
