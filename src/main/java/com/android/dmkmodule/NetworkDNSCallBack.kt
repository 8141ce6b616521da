/*
 * Forwards the result of a network DNS request, typed with a ResponseHolder of NetworkDNSResponse
 * on the base class, to the completion handler supplied at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.NetworkDNSResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for Network DNS
 * responses.
 */
class NetworkDNSCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<NetworkDNSResponse>>() {
    /**
     * The holder goes on exactly as received; whether it holds a success or an error is left to
     * the handler.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
