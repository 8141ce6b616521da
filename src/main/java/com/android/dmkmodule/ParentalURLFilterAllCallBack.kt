package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * M is the body model: ParentalBlockURLorKeywordBaseModel (get) or ParentURLFilterAllRequestModel (set).
 */
class ParentalURLFilterAllCallBack<M> constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<M>>() {

    /**
     * For the get call it uses the same body type as ParentalKeywordFilterAllCallBack; it passes the
     * holder to the caller without any extra handling.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
