package com.android.dmkmodule

import com.android.dmkmodule.models.response.ParentalControlResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for parental control
 * responses.
 */
class ParentalControlBackHaulWiFiCallBack(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<ResponseHolder<ParentalControlResponseModel>>() {
    /**
     * Nothing is filtered here; whichever holder arrives, success or error, is handed directly to
     * the caller's completion for handling.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
