/*
 * Passes the result of a parental keyword filter request, typed
 * ResponseHolder<ParentalBlockURLorKeywordBaseModel>, on to the stored completion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ParentalBlockURLorKeywordBaseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class ParentalKeywordFilterAllCallBack constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<ParentalBlockURLorKeywordBaseModel>>() {

    /**
     * The same holder instance is forwarded, so any change the caller makes to it is seen by every
     * other holder of that reference.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
