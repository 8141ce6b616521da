/*
 * Forwards the outcome of an all-metrics request. The base data callback is typed to a holder of
 * ResponseMetricsAll, while the override passes the resulting holder straight through to the
 * supplied completion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.ResponseMetricsAll
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Has no fields beyond the completion.
 */
class DataMetricsAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<ResponseMetricsAll>>() {
    /**
     * The holder object itself is forwarded, not a copy or an unwrapped model.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
