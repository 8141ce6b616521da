package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.TrustedDeviceRequestBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class TrustedDeviceMacResponseCallback constructor(
    private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
) : DMKGetDataCallback<ResponseHolder<TrustedDeviceRequestBaseModel>>() {

    /**
     * The holder built for a TrustedDeviceRequestBaseModel body is passed to the completion unchanged.
     * This class adds no checks or mapping.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
