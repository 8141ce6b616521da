/*
 * Relays the result of an account credentials update to the completion given at construction. The
 * base callback is typed on ResponseHolder<RDKLoginConfigSetModel>.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.RDKModels.RDKLoginConfigSetModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class SetUpdateAccountCredentialsCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<RDKLoginConfigSetModel>>() {

    /**
     * Hands the success/error holder to the stored completion unchanged, once per call. This class
     * never reads an RDKLoginConfigSetModel itself.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
