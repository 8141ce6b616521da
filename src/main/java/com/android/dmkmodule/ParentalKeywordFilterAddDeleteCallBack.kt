/*
 * Passes the outcome of a parental keyword filter add or delete request to the completion handler
 * stored at construction; the base type argument wraps ParentalKeywordFilterAddDeleteRequestModel
 * in a ResponseHolder.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.request.ParentalKeywordFilterAddDeleteRequestModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for parental keyword filter
 * add or delete responses.
 */
class ParentalKeywordFilterAddDeleteCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<
            ResponseHolder<ParentalKeywordFilterAddDeleteRequestModel>>() {
    /**
     * The holder is forwarded as is, so add and delete results, whether success or error, reach
     * the same handler.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
