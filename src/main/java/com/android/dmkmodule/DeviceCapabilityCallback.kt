/*
 * Delivers device capability results. The class types the base data callback to a holder of
 * GetCapabilitiesAllResponseModel from the obaModels package and forwards each finished response
 * holder to the completion it was given.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.obaModels.response.GetCapabilitiesAllResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The model type is used only as the base class argument and is never read here.
 */
class DeviceCapabilityCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<GetCapabilitiesAllResponseModel>>() {
    /**
     * The holder is passed through unchanged.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
