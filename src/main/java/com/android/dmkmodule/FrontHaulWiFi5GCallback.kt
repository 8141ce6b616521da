/*
 * Passes results of a DMKGetDataCallback over ResponseHolder<FrontHaulWiFiResponseModel> to a
 * DMKResponseCompletion that may be absent. It uses the same model type as
 * FrontHaulWiFi24GCallback and FrontHaulWiFiAllCallback.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class FrontHaulWiFi5GCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?) :
    DMKGetDataCallback<ResponseHolder<FrontHaulWiFiResponseModel>>() {

    /**
     * When callback is null nothing is invoked and the holder is discarded silently. When it is
     * set, the holder goes through unchanged.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback?.onCompletion(dmkResponse)

    }
}
