/*
 * Adapts a DMKGetDataCallback typed to ResponseHolder<LoginConfigBaseModel> so that its results
 * reach a caller's DMKResponseCompletion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.LoginConfigBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Holds only the completion. All other behaviour comes from DMKGetDataCallback apart from the
 * single override below.
 */
class LoginConfigAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<LoginConfigBaseModel>>() {

    /**
     * The holder is passed through unchanged, so the completion receives the generic success or
     * error types rather than LoginConfigBaseModel.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
