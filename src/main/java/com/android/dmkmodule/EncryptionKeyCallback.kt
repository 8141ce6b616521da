/*
 * Reports the outcome of an encryption key request by forwarding the completed response holder to
 * the caller unchanged.
 */
package com.android.dmkmodule

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The base data callback is typed to a plain String rather than a ResponseHolder model.
 */
class EncryptionKeyCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<String>(){

    /**
     * No inspection of the holder happens here.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        return callback.onCompletion(dmkResponse)
    }
}
