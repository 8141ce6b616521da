/*
 * Implements Retrofit's Callback directly instead of extending DMKGetDataCallback, filling one
 * respHolder field and sending it to the completion. onFailure stores an error model built from
 * the Throwable. onResponse stores a success model built from the status code and raw body.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.WifiTriBandAllResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WifiTriBandAllEmptyCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    Callback<ResponseHolder<WifiTriBandAllResponse>> {
    /**
     * One holder instance is reused for every callback on this object; each path overwrites both
     * fields before reporting, so a later call changes the object an earlier completion received.
     */
    val respHolder: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> =
        DMKResponseHolder()

    override fun onFailure(call: Call<ResponseHolder<WifiTriBandAllResponse>>, t: Throwable) {
        val errorModel = DMKErrorResponse()
        // Throwable.message may be null, so description can end up null.
        errorModel.description = t.message
        respHolder.responseData = null
        respHolder.errorData = errorModel
        callback.onCompletion(respHolder)
    }

    override fun onResponse(
        call: Call<ResponseHolder<WifiTriBandAllResponse>>,
        response: Response<ResponseHolder<WifiTriBandAllResponse>>
    ) {
        // Every HTTP response counts as success here, whatever the status; for example, a 500
        // reply gives code 500, respModel null (Retrofit leaves body() null for unsuccessful
        // responses) and the message from checkErrorMessage(500).
        val successModel = DMKSuccessResponse()
        successModel.code = response.code()
        successModel.respModel = response.body()
        successModel.resRespMessage = DMKUtils.checkErrorMessage(response.code())
        respHolder.responseData = successModel
        respHolder.errorData = null
        callback.onCompletion(respHolder)
    }
}
