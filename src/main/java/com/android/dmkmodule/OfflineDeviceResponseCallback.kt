/*
 * Relays the outcome of an offline devices request, typed ResponseHolder<OfflineDevicesResponse>,
 * to the caller's DMKResponseCompletion with no mapping of its own.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class OfflineDeviceResponseCallback constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<OfflineDevicesResponse>>() {

    /**
     * The success and error sides reach the caller exactly as they were received, including any
     * null side.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
