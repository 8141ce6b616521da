/*
 * Forwards the outcome of a remove device request to the completion handler set at construction;
 * its base type argument wraps RemoveDeviceRequest in a ResponseHolder.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.request.RemoveDeviceRequest
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for remove device
 * responses.
 */
class RemoveDeviceCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<RemoveDeviceRequest>>() {
    /**
     * The holder is passed on unchanged, leaving success and error handling entirely to that
     * handler.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
