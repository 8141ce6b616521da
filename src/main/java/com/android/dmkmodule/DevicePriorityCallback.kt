/*
 * Relays the outcome of a call typed as ResponseHolder<DevicePriorityRequestModel> to the
 * observers completion. DMKGetDataCallback supplies the built holder by calling the overridden
 * onCompletionResult.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.request.DevicePriorityRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class DevicePriorityCallback(private val observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DevicePriorityRequestModel>>() {
    /**
     * Passes the same holder object through untouched, so whatever mix of responseData and
     * errorData arrives is what observers see.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        observers.onCompletion(dmkResponse)
    }
}
