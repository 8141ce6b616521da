package com.android.dmkmodule.utils.wobaNetworkUtils

import android.content.Context
import android.net.Network
import android.net.wifi.WifiManager

import com.android.dmkmodule.enums.woba.ActionResponseType
import com.android.dmkmodule.models.woba.ResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.DMKConst
import com.android.dmkmodule.wifiplugin.WiFiConnectionFactory
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorBaseListener
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorListener
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiReConnectorListener
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiScanListener
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError

/**
 * @see WobaCallBackHolder - This is generic callback holder for WOBA. This class can able to call 3 types of callbacks
 * WiFiConnectorListener,WiFiScanListener and WiFiReConnectorListener.
 */

abstract class WobaCallBackHolder : WiFiConnectorListener,
    WiFiScanListener,
    WiFiReConnectorListener,
    WiFiConnectorBaseListener {

    /**
     * Copied into every response model as requestType; stays null until setConnectionCall runs.
     */
    var mRequiredResult: WiFiConnectionFactory.WiFiConnectionType? = null

    var mConnctionFactory: WiFiConnectionFactory? = null

    /**
     * This method is used for initialize the WIFI connection call
     * @param context activity ref
     * @param connectionType type of connection Type depends on connection flow
     * @param ssid Max SSID of the device
     * @param password Max SSID password
     */
    fun setConnectionCall(
        connectionType: WiFiConnectionFactory.WiFiConnectionType,
        ssid: String, password: String, context: Context
    ) {
        // Set before wifiConnect so any callback fired during that call already reports this
        // connection type.
        mRequiredResult = connectionType
        // Each call creates a new factory and replaces the previous reference.
        mConnctionFactory = WiFiConnectionFactory(context)
        mConnctionFactory?.wifiConnect(
            connectionType, ssid,
            password, this
        )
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
     * #1.  This method is used to call when sharing the result if any one of below listener got called
     * [handleSuccessType] WiFiConnectorListener,WiFiScanListener and WiFiReConnectorListener
     */
    private fun handleSuccessType(successMessage: String, progress: Int) {
        // Success path: the model goes in respModel, and the error argument is always null.
        val responseHolder = DMKSuccessResponse()
        val model = ResponseModel()
        model.requestType = mRequiredResult
        model.response = successMessage
        model.progress = progress
        responseHolder.respModel = model
        onCompletionResult(responseHolder, null)
    }

    /**
     * #2.  This method is used to call when sharing the result if any one of below  error listener got called
     * [handleErrorType] WiFiConnectorListener,WiFiScanListener and WiFiReConnectorListener
     */
    private fun handleErrorType(errorType: String, wifiConnectionError: Int) {
        // Error path: the model goes in resRespMessage, not respModel, and the success argument is
        // always null.
        val errorResponseHolder = DMKErrorResponse()
        val model = ResponseModel()
        model.requestType = mRequiredResult
        model.response = errorType
        model.wifiConnectionError = wifiConnectionError
        errorResponseHolder.resRespMessage = model
        onCompletionResult(null, errorResponseHolder)
    }

    /**
     * #1.WifiConnectorListener
     */
    override fun onScanResultFound() {
        // A progress of -1 marks an event that carries no progress value.
        handleSuccessType(successMessage = "onScanResultFound", progress = -1)
    }

    override fun onSSIDMatched() {
        handleSuccessType(successMessage = "ssidMatched", progress = -1)
    }

    override fun onWifiConnectionSuccess() {
        handleSuccessType(successMessage = "wifiConnectedSuccess", progress = -1)
    }

    override fun onConnectionStatusProgress(progress: Int) {
        handleSuccessType(successMessage = "wifiConnectionInProgress", progress = progress)
    }

    override fun onWifiConnectionError(
        wifiManager: WifiManager,
        actionResponseType: ActionResponseType,
        errorMessage: Int
    ) {
        // This overload reports the action type's value as the message; the Int overload below
        // uses the fixed text "wifiConnectionError".
        handleErrorType(errorType = actionResponseType.value, wifiConnectionError = errorMessage)
    }

    /**
     * Produces no onCompletionResult call.
     */
    override fun onWifiNetworkAvailable(network: Network?) {
    }

    override fun onWIFILocationPermissionDenied() {
        // An error code of -1 means no WiFiConnectionError code applies.
        handleErrorType(
            errorType = "wifi_location_permission_error",
            wifiConnectionError = -1
        )
    }

    override fun reconnectWiFiCompleted() {// Nothing to do
    }

    /**
     * Finding several matching SSIDs is reported as an error, not a success.
     */
    override fun onMoreThanOneMaxSSIDFound() {
        handleErrorType(
            errorType = "wifiConnectionError",
            wifiConnectionError = WiFiConnectionError.DUPLICATE_DEVICE_FOUND_ERROR.value
        )
    }

    override fun onWifiConnectionError(errorMessage: Int) {
        handleErrorType(errorType = "wifiConnectionError", wifiConnectionError = errorMessage)
    }

    /**
     * An enabled smart network switch is reported through the error path.
     */
    override fun isSmartNetWorkSwitchIsEndable() {
        handleErrorType(
            errorType = DMKConst.SMART_NETWIRK_SWITCH_IS_ENABLE,
            wifiConnectionError = -1
        )
    }
}
