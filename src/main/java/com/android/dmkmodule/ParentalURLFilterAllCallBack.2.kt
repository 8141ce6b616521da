package com.android.dmkmodule

import com.android.dmkmodule.models.request.ParentURLFilterAllRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for parental URL filter all
 * responses.
 */
class ParentalURLFilterAllCallBack(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<
            ResponseHolder<ParentURLFilterAllRequestModel>>() {
    /**
     * Hands the holder straight to the caller's completion, which must tell a success result from
     * an error result itself.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
