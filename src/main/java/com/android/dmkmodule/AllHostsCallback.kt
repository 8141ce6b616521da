/*
 * Passes a finished hosts request on to the caller. The base data callback is typed to a holder of
 * HostsResponseModel, and the override hands the result holder over untouched.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.HostsResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The wrapped completion is the only state, and it is set once at construction.
 */
class AllHostsCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<HostsResponseModel>>() {
    /**
     * There is no branching on success or error here, so whichever one the holder carries reaches
     * the caller as is.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
