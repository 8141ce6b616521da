package com.android.dmkmodule.utils.wobaNetworkUtils

import android.content.Context
import android.net.Network
import android.text.TextUtils

import com.android.dmkmodule.models.woba.ResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.wifiplugin.wificomponents.WifiRouter
import com.android.dmkmodule.wifiplugin.wifiutils.IWOBACallerResponse

/**
 * @see WobaNetworkCallBackHolder - This is generic callback holder for WOBA Network. It receives the
 * IWOBACallerResponse callbacks and passes them on to [onCompletionResult].
 */

abstract class WobaNetworkCallBackHolder : IWOBACallerResponse {

    /**
     * The listener is set before initNesaveDebugLogstworkRoute so callbacks from that call reach
     * this holder.
     */
    fun initNetwork(context: Context) {
        val router = WifiRouter(context).apply {
            setListener(this@WobaNetworkCallBackHolder)
        }
        router.initNesaveDebugLogstworkRoute()
    }

    /**
     * @see [onCompletionResult] This will be called after getting callback for each scenarios.So ideally we need
     * to handle callback response in this section only
     */
    abstract fun onCompletionResult(
        result: DMKSuccessResponse?,
        errorResponse: DMKErrorResponse?
    )

    /**
     * The Network, possibly null, is passed on as respModel.
     */
    override fun onWifiNetworkAvailable(network: Network?) {
        val responseHolder = DMKSuccessResponse()
        responseHolder.respModel = network
        onCompletionResult(responseHolder, null)
    }

    override fun onError(
        wobaapiTypes: WOBAAPITypes?,
        error: String
    ) {
        // wobaapiTypes is not used. An empty error message is replaced with "Network Connection
        // Error", and the code is always -1.
        handleErrorType(
            errorType = if (TextUtils.isEmpty(error)) "Network Connection Error" else error,
            wifiConnectionError = -1
        )
    }

    override fun onResponseCode(wobaapiTypes: WOBAAPITypes?, code: String?) {
        TODO("not implemented")
    }

    override fun onResponseMessage(wobaapiTypes: WOBAAPITypes?, message: String?) {
        TODO("not implemented")
    }

    override fun onResponseContent(wobaapiTypes: WOBAAPITypes?, content: String?) {
        TODO("not implemented")
    }

    override fun onResponseHeader(
        wobaapiTypes: WOBAAPITypes?,
        stringListMap: Map<String, List<String>>?
    ) {
        TODO("not implemented")
    }

    /**
     * Wraps the error message in a DMKErrorResponse and passes it to [onCompletionResult].
     */
    private fun handleErrorType(errorType: String, wifiConnectionError: Int) {
        // Unlike in WobaCallBackHolder, requestType is not set on this model.
        val errorResponseHolder = DMKErrorResponse()
        val model = ResponseModel()
        model.response = errorType
        model.wifiConnectionError = wifiConnectionError
        errorResponseHolder.resRespMessage = model
        onCompletionResult(null, errorResponseHolder)
    }
}
