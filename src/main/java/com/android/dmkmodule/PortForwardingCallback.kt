/*
 * Carries the result of a call typed as ResponseHolder<PortForwarding> to the completion given at
 * construction, using the onCompletionResult hook from DMKGetDataCallback.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.PortForwarding
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class PortForwardingCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<PortForwarding>>() {
    /**
     * Forwards the holder unchanged; the completion must check whether responseData or errorData
     * is set.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
