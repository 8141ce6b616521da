/*
 * Passes the outcome of a guest Wi-Fi request, declared with a ResponseHolder of
 * WiFiGuestResponseModel as its payload type, to the completion handler held from construction.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.WiFiGuestResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * A custom implementation of the [DMKGetDataCallback] class for guest Wi-Fi
 * responses.
 */
class GuestWifiCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<WiFiGuestResponseModel>>() {
    /**
     * Nothing is checked or changed here; the handler receives the same holder object, whether it
     * carries a success or an error.
     */
    override fun onCompletionResult(
        dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>,
    ) {
        callback.onCompletion(dmkResponse)
    }
}
