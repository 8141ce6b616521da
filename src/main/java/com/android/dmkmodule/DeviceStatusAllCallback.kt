/*
 * Forwards device status results. The base data callback is typed to a holder of
 * DeviceStatusResponseModel, while the override hands the resulting holder over to the supplied
 * completion unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.DeviceStatusResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Keeps no state beyond the completion reference.
 */
class DeviceStatusAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>):
    DMKGetDataCallback<ResponseHolder<DeviceStatusResponseModel>>() {
    /**
     * Success and error are not told apart here.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
