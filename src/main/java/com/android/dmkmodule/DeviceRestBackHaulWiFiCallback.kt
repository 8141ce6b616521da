/*
 * Hands the outcome of a call whose result is typed as a raw Gson JsonElement to the caller's
 * completion, using DMKGetDataCallback's onCompletionResult hook.
 */
package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.google.gson.JsonElement

class DeviceRestBackHaulWiFiCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<JsonElement>() {
    /**
     * No parsing into a model happens here; the holder is passed on exactly as received.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
