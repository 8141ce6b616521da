/*
 * Hands DNS proxy information results to the caller. The class types the base data callback to a
 * holder of DNSProxyModel and relays each finished response holder to its completion without
 * change.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.DNSProxyModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Keeps only the completion passed in.
 */
class DNSProxyInfoCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DNSProxyModel>>() {
    /**
     * Any split into success or error is read later by the caller, not here.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
