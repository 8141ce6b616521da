/*
 * Forwards each result of a DMKGetDataCallback typed to
 * ResponseHolder<McAfeeDeviceIdsResponseModel> to the DMKResponseCompletion given at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.McAfeeDeviceIdsResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The wrapped completion is required, because its type is non-nullable. The model type only
 * selects the base class's type argument.
 */
class McAfeeDeviceIdsAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<McAfeeDeviceIdsResponseModel>>() {

    /**
     * Relays the holder object unchanged. Success and error outcomes take the same path to the
     * caller.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
