/*
 * Hands the outcome of an Ookla speed test, declared with a ResponseHolder of
 * WANSpeedTestBaseModel as the base type argument, to the completion handler given at
 * construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.WANSpeedTestBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for Ookla Speed Test responses.
 */
class OoklaSpeedTestCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<WANSpeedTestBaseModel>>() {
    /**
     * The holder passes through untouched, carrying either a success or an error, and the handler
     * has to tell which.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
