/*
 * Relays the result of a static IP reservation request to the caller's completion. The base
 * callback is typed with ResponseHolder<StaticIpResponseModel>, but only the success/error holder
 * is forwarded.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.StaticIpResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

class SetStaticIPReservationCallBack(private val callback: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<StaticIpResponseModel>>() {

    /**
     * Passes the holder on unchanged, with no mapping, filtering or thread switching here.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callback.onCompletion(dmkResponse)
    }
}
