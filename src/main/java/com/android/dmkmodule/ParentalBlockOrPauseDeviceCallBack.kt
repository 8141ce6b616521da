/*
 * Forwards the result of a parental block or pause device request to the completion handler given
 * at construction; its base type argument wraps ParentBlockOrPauseDeviceRequestModel in a
 * ResponseHolder.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.request.ParentBlockOrPauseDeviceRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for parental block or pause
 * device responses.
 */
class ParentalBlockOrPauseDeviceCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<
            ResponseHolder<ParentBlockOrPauseDeviceRequestModel>>() {
    /**
     * The holder is passed on unchanged, so a success and an error both end in the same handler
     * call.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
