/*
 * Reports the result of a WPS status change to the caller's completion. The base callback's type
 * argument is ResponseHolder<WPSUpdateRequestModel>, a request model, while the forwarded value is
 * the success/error holder.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.request.WPSUpdateRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class SetWPSStatusCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<WPSUpdateRequestModel>>() {

    /**
     * Forwards the holder without copying or checking it.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
