/*
 * Delivers the result of a profile list request, with body type
 * ResponseHolder<PCProfileResponseModel>, to the completion supplied at construction, unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class ProfileListCallBack constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<PCProfileResponseModel>>() {

    /**
     * This is a plain pass-through that makes one onCompletion call per invocation with the
     * identical holder.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
