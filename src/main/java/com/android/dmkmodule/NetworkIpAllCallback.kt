/*
 * Routes results of a DMKGetDataCallback typed to ResponseHolder<NetworkIpResponse> into the
 * DMKResponseCompletion supplied by the caller.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.NetworkIpResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Network IP get callback implementation
 */
class NetworkIpAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<NetworkIpResponse>>() {

    /**
     * Passes the holder through untouched. Because callback is non-null, every invocation of this
     * override produces exactly one onCompletion call.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
