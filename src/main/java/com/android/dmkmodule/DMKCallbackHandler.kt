package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse

import javax.net.ssl.SSLHandshakeException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that hands the raw response, or an error built from the failure, to
 * onCompletionResult; the subclass builds the result itself (see LoginResponseHandler).
 */
abstract class DMKCallbackHandler<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onCompletionResult(response, null)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        val dmkErrorResponse = DMKErrorResponse()
        dmkErrorResponse.setDescription(t.message)
        dmkErrorResponse.setSSLSocketError(t is SSLHandshakeException)
        onCompletionResult(null, dmkErrorResponse)
    }

    abstract fun onCompletionResult(result: Response<T>?, errorResponse: DMKErrorResponse?)
}
