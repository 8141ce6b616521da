/*
 * Routes results of a DMKGetDataCallback typed to ResponseHolder<StaticIpResponseModel> to the
 * caller's DMKResponseCompletion.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.StaticIpResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * LAN IP Reservation callback response
 */
class LANIPReservationCallback(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) : DMKGetDataCallback<ResponseHolder<StaticIpResponseModel>>() {

    /**
     * Forwards the holder as received. The static IP model type appears only in the base class's
     * type argument, never in what the completion gets.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
