/*
 * Routes the outcome of a DMKGetDataCallback typed to ResponseHolder<LACResponse> into the
 * DMKResponseCompletion given to the constructor.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.LACResponse
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * LAC detail callback implementation
 */
class LACDetailsCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<LACResponse>>() {

    /**
     * Plain delegation: the received holder reference itself is handed on with no mapping or
     * check. The caller sees exactly what this override was given.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
