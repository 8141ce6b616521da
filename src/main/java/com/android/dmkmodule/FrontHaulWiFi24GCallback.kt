/*
 * Relays completed results of a DMKGetDataCallback over ResponseHolder<FrontHaulWiFiResponseModel>
 * to a DMKResponseCompletion that may be null.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The completion is nullable here, unlike in FrontHaulWiFiAllCallback, so an instance can be built
 * even when nobody needs the result.
 */
class FrontHaulWiFi24GCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>?) :
    DMKGetDataCallback<ResponseHolder<FrontHaulWiFiResponseModel>>() {

    /**
     * With a null callback the ?. call skips onCompletion, and the result is dropped without an
     * exception. Otherwise the holder is passed on as is.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback?.onCompletion(dmkResponse)

    }
}
