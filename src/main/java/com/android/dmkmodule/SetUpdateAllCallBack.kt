/*
 * Passes the result of an update-all request to a single caller completion. The base callback is
 * typed with ResponseHolder<UpdateAllModel>.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.UpdateAllModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Despite its name, observers is a single DMKResponseCompletion and not a collection, so exactly
 * one receiver is notified.
 */
class SetUpdateAllCallBack(private val observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<UpdateAllModel>>() {

    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        observers.onCompletion(dmkResponse)
    }
}
