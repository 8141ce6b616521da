/*
 * Turns a Retrofit Callback into a single DMKResponseHolder result. A transport failure fills the
 * error side and clears the data. Any HTTP response, including non-2xx codes, fills the success
 * side with the code, the body and a message derived from the code, and clears the error.
 * Subclasses get either outcome through onCompletionResult.
 */
package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKUtils

import javax.net.ssl.SSLHandshakeException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class DMKGetDataCallback<T> : Callback<T> {

    /**
     * One holder per callback instance, overwritten on every completion, so one instance should
     * serve a single call.
     */
    val responseHolder = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()

    override fun onFailure(call: Call<T>, t: Throwable) {
        val dmkErrorResponse = DMKErrorResponse()
        dmkErrorResponse.setDescription(t.message)
        responseHolder.setResponseData(null)
        responseHolder.setErrorData(dmkErrorResponse)
        // Marks TLS handshake failures so callers can tell them apart from other I/O failures.
        dmkErrorResponse.setSSLSocketError(t is SSLHandshakeException)

        onCompletionResult(responseHolder)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        responseHolder.setErrorData(null)
        val customSuccessResponse = DMKSuccessResponse()
        customSuccessResponse.setCode(response.code())
        // Retrofit's body() is null for unsuccessful codes, so the model can be null here even
        // though this is the success path.
        customSuccessResponse.setRespModel(response.body())
        customSuccessResponse.setResRespMessage(DMKUtils.checkErrorMessage(response.code()))
        responseHolder.setResponseData(customSuccessResponse)
        onCompletionResult(responseHolder)
    }

    abstract fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>)
}
