/*
 * Sends the result of an LED brightness request, declared with a raw JsonElement payload type, to
 * the completion handler passed in at construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.google.gson.JsonElement

/**
 * A custom implementation of the [DMKGetDataCallback] class for LED Brightness responses.
 */
class LEDBrightnessCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<JsonElement>() {
    /**
     * The holder is forwarded as received, leaving success and error handling to that handler.
     */
    override fun onCompletionResult(
        dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>,
    ) {
        callback.onCompletion(dmkResponse)
    }
}
