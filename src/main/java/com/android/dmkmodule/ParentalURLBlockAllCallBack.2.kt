package com.android.dmkmodule

import com.android.dmkmodule.models.request.ParentalURLBlockAddorDeleteRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for parental URL block add or
 * delete responses.
 */
class ParentalURLBlockAllCallBack(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<
            ResponseHolder<ParentalURLBlockAddorDeleteRequestModel>>() {
    /**
     * Relays the URL block result unchanged; any reading of success or error content has to happen
     * in the caller's completion.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
