/*
 * Relays the holder for a parental control backhaul Wi-Fi request, with body type
 * ResponseHolder<ParentalControlResponseModel>, straight to the caller's completion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ParentalControlResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class ParentalControlBackHaulWiFiCallBack constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<ParentalControlResponseModel>>() {

    /**
     * No fields are read or changed here. The caller is left to check whether the success side or
     * the error side of the holder is set.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
