/*
 * Passes the result of a call typed as ResponseHolder<DeviceInfoBaseModel> to the completion given
 * at construction. The finished DMKResponseHolder reaches this class through the
 * onCompletionResult hook it overrides from DMKGetDataCallback.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class DeviceInfoSetCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DeviceInfoBaseModel>>() {
    /**
     * Forwards the holder unchanged; no success or error check is made here, so the completion
     * must read responseData and errorData itself.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
