/*
 * Relays device information results to the caller. The base data callback is typed to a holder of
 * DeviceInfoBaseModel, and the override forwards each completed success or error holder unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Uses the same type argument as DeviceInfoAllNoIpCallback, so the two differ only as separate
 * classes.
 */
class DeviceInfoAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DeviceInfoBaseModel>>() {
    /**
     * No filtering happens here.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
