/*
 * Hands the result of an IPERF speed test, typed on the base class as a ResponseHolder of
 * IPERFSpeedTestBaseModel, to the completion handler stored at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.IPERFSpeedTestBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for IPERF Speed Test responses.
 */
class IPERFSpeedTestCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<IPERFSpeedTestBaseModel>>() {
    /**
     * The holder pairs success and error response types and is passed on whole, so any branching
     * on the outcome happens in the handler.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
