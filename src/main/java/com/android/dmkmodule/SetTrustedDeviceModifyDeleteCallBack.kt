/*
 * Delivers the result of a trusted device modify or delete call to the caller's completion. The
 * base callback is parameterised with a request-side superset model, yet only the success/error
 * holder passes through this class.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.TrustedDeviceRequestBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The payload type is TrustedDeviceRequestBaseModel from the superset models package.
 */
class SetTrustedDeviceModifyDeleteCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<TrustedDeviceRequestBaseModel>>() {

    /**
     * Forwards the holder as is, without inspecting it.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
