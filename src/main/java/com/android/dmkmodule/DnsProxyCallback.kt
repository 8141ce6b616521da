/*
 * Routes the result of a call typed as ResponseHolder<DNSProxyModel> to the observers completion.
 * The holder built by DMKGetDataCallback arrives through the overridden onCompletionResult.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.DNSProxyModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class DnsProxyCallback(private val observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DNSProxyModel>>() {
    /**
     * Forwards without reading the holder, so both success and error outcomes go to the same
     * onCompletion call.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        observers.onCompletion(dmkResponse)
    }
}
