package com.android.dmkmodule

import com.android.dmkmodule.models.response.ParentalBlockURLorKeywordBaseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class ParentalURLFilterAllCallBack constructor(private val callback: DMKResponseCompletion) :
    DMKGetDataCallback<ResponseHolder<ParentalBlockURLorKeywordBaseModel>>() {

    /**
     * It uses the same body type as ParentalKeywordFilterAllCallBack, and it also passes the
     * holder to the caller without any extra handling.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
