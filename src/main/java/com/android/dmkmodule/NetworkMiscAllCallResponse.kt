/*
 * Passes the result holder of a request whose body is a ResponseHolder<NetworkMiscAllResponse>
 * straight to the completion given at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class NetworkMiscAllCallResponse constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<NetworkMiscAllResponse>>() {

    /**
     * The holder arrives already built; this override neither reads nor copies it before calling
     * onCompletion.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
