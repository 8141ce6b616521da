/*
 * Delivers the outcome of a LAC request, declared with a ResponseHolder of LACResponse as the base
 * type argument, to the completion handler given to the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.LACResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for LAC responses.
 */
class LACCallBack(private val callback:
                  DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<LACResponse>>() {
    /**
     * This override adds no logic of its own; each call here makes one onCompletion call on the
     * handler, with the same holder.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse,
            DMKErrorResponse>){
        callback.onCompletion(dmkResponse)
    }
}
