/*
 * Forwards the holder for a remote configuration request, with body type
 * ResponseHolder<RemoteConfigResponseModel>, to the caller's completion without touching it.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.RemoteConfigResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class RemoteConfigAllCallBack constructor(
    private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
) : DMKGetDataCallback<ResponseHolder<RemoteConfigResponseModel>>() {

    /**
     * Whatever the holder carries is handed on without checks, whether success data, error data or
     * neither.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
