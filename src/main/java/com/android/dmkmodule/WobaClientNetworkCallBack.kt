/*
 * Turns a network request's completion into a response holder for an observer. If the success
 * result carries a model, the model is cast to an Android Network, stored in DMKBaseLayer and
 * passed to mOBAServices.initNetwork. The success is then replaced by one whose message is
 * "success". The holder is delivered only while DMKBaseLayer.mIsLogOut is false.
 */
package com.android.dmkmodule

import android.net.Network

import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.wobaNetworkUtils.WobaNetworkCallBackHolder

internal class WobaClientNetworkCallBack(
    private val observers: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
) : WobaNetworkCallBackHolder() {
    override fun onCompletionResult(
        successResult: DMKSuccessResponse?,
        errorResponse: DMKErrorResponse?
    ) {
        var response = successResult;
        val model = response?.getRespModel()
        if (model != null) {
            val customSuccessResponse = DMKSuccessResponse()
            customSuccessResponse.setResRespMessage("success")
            // The cast throws ClassCastException when the model is not a Network.
            DMKBaseLayer.mNetwork = model as Network;
            if (DMKBaseLayer.mNetwork !=null) {
                DMKBaseLayer.mOBAServices.initNetwork(DMKBaseLayer.mNetwork!!)
            }
            response = customSuccessResponse
        }
        val dmkResponseHolder = DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>()
        dmkResponseHolder.setResponseData(response)
        // Both values are set as received, so a holder may carry a success and an error together.
        dmkResponseHolder.setErrorData(errorResponse)
        // After logout the result is dropped and the observer is never called.
        if (!DMKBaseLayer.mIsLogOut) {
            observers.onCompletion(dmkResponseHolder);
        }
    }
}
