package com.android.dmkmodule

import com.android.dmkmodule.models.response.BackHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Passes the backhaul Wi-Fi result through to callback as received. The type argument names the
 * expected body model.
 */
class BackHaulWiFiCallback(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<ResponseHolder<BackHaulWiFiResponseModel>>() {
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
