/*
 * Delivers a backhaul link speed result to the caller. The base data callback is typed to a holder
 * of BackHaulLinkSpeedResponse, while the override only relays the success or error holder it
 * receives.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.BackHaulLinkSpeedResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The type argument only parameterizes the base class, and this class never reads a
 * BackHaulLinkSpeedResponse itself.
 */
class BackHaulLinkSpeedCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<BackHaulLinkSpeedResponse>>() {
    /**
     * The same holder object that came in goes out.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
