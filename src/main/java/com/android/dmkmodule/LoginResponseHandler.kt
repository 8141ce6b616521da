/*
 * Turns a Retrofit login Response into a DMKResponseHolder and reports it to the observers
 * completion. When the body carries non-null data, it builds a success model, copying any
 * Set-Cookie header into the LoginResponse's mToken. Otherwise it forwards the error response
 * given by the DMKCallbackHandler base.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKUtils

import retrofit2.Response

class LoginResponseHandler(private val observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKCallbackHandler<ResponseHolder<LoginResponse>>() {
    override fun onCompletionResult(
        result: Response<ResponseHolder<LoginResponse>>?,
        errorResponse: DMKErrorResponse?
    ) {
        val dmkResModel = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
        // A null result, a null body or a body whose data is null all take the else branch; for
        // example, a reply whose body parses but has no data is reported as an error.
        if (result?.body()?.data != null) {
            val responseModel = DMKSuccessResponse()
            // A body with null data goes to the error branch, so data is non-null here.
            val data: LoginResponse = result.body()?.data!!
            // If the header is absent, mToken keeps whatever value the parsed LoginResponse
            // already held.
            if (result.headers().get("Set-Cookie") != null) {
                data.mToken = result.headers().get("Set-Cookie")!!
            }
            responseModel.code = result.code()
            responseModel.respModel = data
            // The message comes from the HTTP status code alone through
            // DMKUtils.checkErrorMessage, not from the body.
            responseModel.resRespMessage = DMKUtils.checkErrorMessage(result.code())
            dmkResModel.responseData = responseModel
            dmkResModel.errorData = null
        } else {
            dmkResModel.responseData = null
            // errorResponse can itself be null, in which case observers receive a holder with both
            // fields null.
            dmkResModel.errorData = errorResponse
        }
        observers.onCompletion(dmkResModel)
    }
}
