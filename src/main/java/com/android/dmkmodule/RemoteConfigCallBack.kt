/*
 * Relays the result of a remote config request, declared with a ResponseHolder of
 * RemoteConfigResponseModel, to the completion handler passed to the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.RemoteConfigResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for remote config responses.
 */
class RemoteConfigCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<RemoteConfigResponseModel>>() {
    /**
     * Nothing is read or changed on the way; the handler receives the identical holder, whether it
     * carries a success or an error.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
