/*
 * Turns Retrofit callbacks into one result hook on a single reused holder. A reply of any status
 * fills responseData with its code and body, and a transport failure fills errorData with the
 * exception message. The other slot is cleared first, so data from an earlier call is not reported
 * again.
 */
package com.android.cloudmodule.salesforce

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class SalesforceGetDataCallback<T> : Callback<T> {

    val responseHolder: SFResponseHolder<SFSuccessResponse, SFErrorResponse> =
        SFResponseHolder()

    abstract fun onCompletionResult(dmkResponse: SFResponseHolder<SFSuccessResponse, SFErrorResponse>)

    override fun onFailure(call: Call<T>, t: Throwable) {
        val errorResponse = SFErrorResponse()
        errorResponse.description = t.message
        responseHolder.responseData = null
        responseHolder.errorData = errorResponse
        onCompletionResult(responseHolder)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        responseHolder.errorData = null
        val dmsuccessresponse = SFSuccessResponse()
        dmsuccessresponse.code = response.code()
        // Retrofit gives a null body for non-2xx statuses, so respModel is null then.
        dmsuccessresponse.respModel = response.body()
        responseHolder.responseData = dmsuccessresponse
        onCompletionResult(responseHolder)
    }
}
