/*
 * Connects a DMKGetDataCallback typed to ResponseHolder<HNCClientSteeringBaseModel> with a
 * caller-supplied DMKResponseCompletion that receives each finished result.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.HNCClientSteeringBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class HNCClientSteeringAllCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<HNCClientSteeringBaseModel>>() {

    /**
     * The holder is typed over DMKSuccessResponse and DMKErrorResponse and is forwarded without
     * inspection. Handling errors is therefore the completion's job.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
