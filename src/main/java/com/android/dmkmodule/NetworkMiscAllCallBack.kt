/*
 * Relays the result of a Network Misc All request, declared with a ResponseHolder of
 * NetworkMiscAllResponse payload, to the completion handler held since construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for Network Misc All
 * responses.
 */
class NetworkMiscAllCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<NetworkMiscAllResponse>>() {
    /**
     * No filtering or mapping happens here, so the handler sees the same success or error holder
     * this method receives.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
