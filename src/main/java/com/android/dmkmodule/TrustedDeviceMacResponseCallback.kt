package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.TrustedDeviceMacBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class TrustedDeviceMacResponseCallback constructor(
    private val callback: DMKResponseCompletion
) : DMKGetDataCallback<ResponseHolder<TrustedDeviceMacBaseModel>>() {

    /**
     * The holder built for a TrustedDeviceMacBaseModel body is passed to the completion unchanged.
     * This class adds no checks or mapping.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
