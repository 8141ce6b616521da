/*
 * Delivers the outcome of a parental control profile request, declared with a ResponseHolder of
 * PCProfileResponseModel, to the completion handler supplied to the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for parental control profile
 * responses.
 */
class ParentalControlProfileCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<PCProfileResponseModel>>() {
    /**
     * This method does no work beyond the call below, so the handler gets the same success or
     * error holder it was passed.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
