/*
 * Forwards the outcome of a time zone update to a completion supplied by the caller. The
 * constructor captures that completion, and onCompletionResult hands each holder straight to it.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.TimeZoneResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Binds TimeZoneResponseModel, the reply model the callers read, as the payload type.
 */
class SetTimeZoneCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<TimeZoneResponseModel>>() {

    /**
     * Receives the success/error holder rather than a TimeZoneResponseModel, and calls
     * onCompletion once per invocation with that same object.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
