/*
 * Connects a DMKGetDataCallback typed to ResponseHolder<LastTimeAccessResponseModel> to the
 * DMKResponseCompletion held in the private callback field.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.LastTimeAccessResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Callback implementation for last time accessed response
 */
class LastTimeAccessCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<LastTimeAccessResponseModel>>() {

    /**
     * Each invocation results in exactly one onCompletion call with the same holder. Because
     * callback is non-null, no result is lost at this step.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
