/*
 * Hands the result of a WAN speed test request, whose body type is
 * ResponseHolder<WANSpeedTestBaseModel>, to the stored completion unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.WANSpeedTestBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class OoklaSpeedTestAllCallBack constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<WANSpeedTestBaseModel>>() {

    /**
     * Forwarding is a direct call, so onCompletion runs on whatever thread invokes this hook and
     * gets the same holder instance.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
