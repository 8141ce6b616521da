package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.SpeedTestBHResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class SpeedTestBHAllCallBack constructor(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<ResponseHolder<SpeedTestBHResponseModel>>() {

    /**
     * The holder for the SpeedTestBHResponseModel body passes through unchanged. All result
     * building happens before this hook is called.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
