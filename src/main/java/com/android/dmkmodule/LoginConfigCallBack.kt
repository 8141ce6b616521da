/*
 * Passes the outcome of a login config request, declared with a ResponseHolder of
 * LoginConfigBaseModel, to the completion handler stored from the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.LoginConfigBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for login config responses.
 */
class LoginConfigCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<LoginConfigBaseModel>>() {
    /**
     * Both success and error results reach the handler through this one call, unchanged, since the
     * override makes no checks.
     */
    override fun onCompletionResult(
        dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>,
    ) {
        callback.onCompletion(dmkResponse)
    }
}
