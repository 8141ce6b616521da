/*
 * Relays device placement results. The base data callback is typed to a holder of
 * ExtenderPlacementBaseModel, and the override forwards the completed response holder to the
 * caller's completion untouched.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.ExtenderPlacementBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The type argument differs from ExtenderPlacementCallback, which uses
 * ExtenderPlacementResponseModel instead.
 */
class DevicePlacementAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<ExtenderPlacementBaseModel>>() {
    /**
     * Plain forwarding, with no state changed.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
