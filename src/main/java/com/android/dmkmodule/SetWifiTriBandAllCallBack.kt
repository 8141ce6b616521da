/*
 * Delivers the result of a tri-band Wi-Fi update to the caller's completion. The base callback is
 * typed as ResponseHolder<WifiTriBandAllResponse>.
 */
package com.android.dmkmodule

import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.response.WifiTriBandAllResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse

/**
 * The stored completion is named callBack here. It is the only receiver and is held for the
 * object's lifetime.
 */
class SetWifiTriBandAllCallBack(private val callBack: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>) :
    DMKGetDataCallback<ResponseHolder<WifiTriBandAllResponse>>() {

    /**
     * Forwards the holder unchanged.
     */
    override fun onCompletionResult(dmkResponse: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
        callBack.onCompletion(dmkResponse)
    }
}
