/*
 * Hands completed results of a DMKGetDataCallback typed to ResponseHolder<LedringAllResponse> over
 * to a DMKResponseCompletion supplied at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.LedringAllResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Callback implementation for LED ring config
 */
class LedRingAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<LedringAllResponse>>() {

    /**
     * No transformation takes place. Whatever DMKResponseHolder arrives, success or error, is
     * given directly to the wrapped completion.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
