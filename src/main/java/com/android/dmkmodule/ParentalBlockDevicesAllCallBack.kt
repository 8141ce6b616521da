/*
 * Forwards the results of a parental block devices request, typed
 * ResponseHolder<ParentalBlockDevicesResponseModel>, to the completion passed in, adding nothing.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ParentalBlockDevicesResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class ParentalBlockDevicesAllCallBack constructor(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<ParentalBlockDevicesResponseModel>>() {

    /**
     * Each call makes exactly one onCompletion call with the same holder, so a null data or error
     * side reaches the caller as it is.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }

}
