/*
 * Adapts a DMKGetDataCallback typed to ResponseHolder<GetFeatureCapabilitiesAllResponseModel> to a
 * caller's DMKResponseCompletion. Each completed success-or-error holder is handed straight
 * through.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.obaModels.response.GetFeatureCapabilitiesAllResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class FeatureCapabilitiesAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<GetFeatureCapabilitiesAllResponseModel>>() {

    /**
     * No conversion or filtering happens here. The same holder instance reaches the wrapped
     * completion, so telling success from error is left to the caller.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
