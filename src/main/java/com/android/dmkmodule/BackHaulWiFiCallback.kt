/*
 * Relays backhaul Wi-Fi results. The class pins the base data callback to a holder of
 * BackHaulWiFiResponseModel and forwards each completed response holder to the completion given at
 * construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.BackHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Keeps no state apart from the completion reference.
 */
class BackHaulWiFiCallback  (private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<BackHaulWiFiResponseModel>>() {
    /**
     * Whether the holder carries success or error is left to the caller to inspect.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
