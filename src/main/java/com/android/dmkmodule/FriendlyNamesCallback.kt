/*
 * Forwards results of a DMKGetDataCallback whose data type is
 * ResponseHolder<FriendlyNamesAllBaseModel> to the DMKResponseCompletion passed in at
 * construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.FriendlyNamesAllBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Friendly names callback implementation
 */
class FriendlyNamesCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<FriendlyNamesAllBaseModel>>() {

    /**
     * Relays the holder unchanged in a single call. The constructor parameter type does not allow
     * null, so every invocation of this override reaches the caller.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
