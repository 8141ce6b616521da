/*
 * Relays extender placement results. The base data callback is typed to a holder of
 * ExtenderPlacementResponseModel, and the override passes each finished response holder straight
 * to the completion given at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ExtenderPlacementResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Its type argument differs from the ExtenderPlacementBaseModel used by
 * DevicePlacementAllCallback.
 */
class ExtenderPlacementCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<ExtenderPlacementResponseModel>>() {
    /**
     * The holder is forwarded unchanged, and the caller decides how to read success or error.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }

}
