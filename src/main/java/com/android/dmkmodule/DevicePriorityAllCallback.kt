/*
 * Delivers device priority results. The class types the base data callback to a holder of
 * DevicePriorityResponseModel and passes each finished success or error holder to the completion
 * set at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.DevicePriorityResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The completion is the sole field.
 */
class DevicePriorityAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DevicePriorityResponseModel>>() {
    /**
     * The return yields Unit, so it acts as a plain call.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
