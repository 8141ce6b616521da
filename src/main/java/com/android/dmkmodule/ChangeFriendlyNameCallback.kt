/*
 * Reports the outcome of a friendly name change to the caller by forwarding the completed response
 * holder unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The Void type argument means no payload type of its own is declared, and only the success or
 * error holder reaches the caller.
 */
class ChangeFriendlyNameCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<Void>() {
    /**
     * A pure pass-through with no checks.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
