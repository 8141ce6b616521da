/*
 * Delivers the outcome of a call typed as ResponseHolder<CaptchaSetRequestModel> to the caller's
 * completion. The finished holder reaches this class through the overridden onCompletionResult of
 * DMKGetDataCallback.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.request.CaptchaSetRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class SetCaptchaCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<CaptchaSetRequestModel>>() {
    /**
     * The same holder object is passed through, with no reading of its success or error fields.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
