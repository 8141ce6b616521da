/*
 * Sends the outcome of a DMKGetDataCallback typed to ResponseHolder<NetworkDNSResponse> to the
 * DMKResponseCompletion passed to the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.NetworkDNSResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Network DNS get callback implementation
 */
class NetworkDNSAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<NetworkDNSResponse>>() {

    /**
     * Hands over the received holder in one call, with no checks. The completion alone decides how
     * success and error holders are treated.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
