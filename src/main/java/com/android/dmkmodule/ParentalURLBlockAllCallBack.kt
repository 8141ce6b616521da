package com.android.dmkmodule

import com.android.dmkmodule.models.response.ParentalURLBlockResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class ParentalURLBlockAllCallBack constructor(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<ResponseHolder<ParentalURLBlockResponseModel>>() {

    /**
     * The holder for the ParentalURLBlockResponseModel body is handed over unchanged. The
     * completion alone decides what to do with it.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
