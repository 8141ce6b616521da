/*
 * Bridges a DMKGetDataCallback typed to ResponseHolder<FirmwareResponseModel> to a
 * DMKResponseCompletion supplied by the caller.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The firmware model type only parameterizes the base class. What gets forwarded is the
 * DMKResponseHolder typed over DMKSuccessResponse and DMKErrorResponse.
 */
class FirmwareAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<FirmwareResponseModel>>() {

    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
