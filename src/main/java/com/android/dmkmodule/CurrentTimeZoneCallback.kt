/*
 * Passes the current time zone result on. The base data callback is typed to a holder of
 * CurrentTimeZoneBaseModel, and the override forwards the success or error holder to the stored
 * completion unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.CurrentTimeZoneBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The completion is private and read-only, so each instance reports to exactly one caller.
 */
class CurrentTimeZoneCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>): DMKGetDataCallback<ResponseHolder<CurrentTimeZoneBaseModel>>()  {
    /**
     * Nothing is transformed or cached here.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }

}
