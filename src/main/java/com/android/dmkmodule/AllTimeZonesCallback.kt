/*
 * Forwards the outcome of a request for all time zones. The base data callback is typed to a
 * holder of TimeZoneAllBaseModel, and the override passes each result holder straight to the
 * supplied completion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.TimeZoneAllBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * Holds nothing but the completion it was built with.
 */
class AllTimeZonesCallback (private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>): DMKGetDataCallback<ResponseHolder<TimeZoneAllBaseModel>>(){
    /**
     * The return yields Unit, so it ends the method just as a plain call would.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
