/*
 * Forwards device information results. It is typed to a holder of DeviceInfoBaseModel, exactly as
 * DeviceInfoAllCallback is, and hands each response holder straight to the supplied completion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Holds only the completion it was built with.
 */
class DeviceInfoAllNoIpCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<DeviceInfoBaseModel>>() {
    /**
     * The holder goes out as received, with no success or error check.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }


}
