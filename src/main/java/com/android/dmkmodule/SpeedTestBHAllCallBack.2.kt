package com.android.dmkmodule

import com.android.dmkmodule.models.request.SpeedTestBHAllRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for backhaul Speed Test All responses.
 */
class SpeedTestBHAllCallBack(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<ResponseHolder<SpeedTestBHAllRequestModel>>() {
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        // Relays the backhaul speed test result as received; the caller's completion handles
        // success and error holders without any conversion here.
        callback.onCompletion(dmkResponse)
    }
}
