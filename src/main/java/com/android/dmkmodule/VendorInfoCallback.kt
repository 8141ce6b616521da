/*
 * Routes the result of a call typed as ResponseHolder<VendorInfoResponseModel> to the given
 * completion. DMKGetDataCallback supplies the built holder by calling onCompletionResult.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.VendorInfoResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class VendorInfoCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<VendorInfoResponseModel>>() {
    /**
     * Passes the holder on as received, leaving the choice between responseData and errorData to
     * the completion.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
