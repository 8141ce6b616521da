/*
 * Wraps three asynchronous DMK calls for the Wi-Fi setting screen: pushing front-haul Wi-Fi
 * settings, joining a Wi-Fi network through the onboarding connect call, and reading device
 * status. Each method builds an anonymous completion object and passes it with the request to
 * DMKBaseLayer. When the result arrives, the completion checks responseData first and errorData
 * second, then calls back into the presenter. Errors are sorted by matching text in the error
 * description. The shared TelcoApplication.isSecure and isOnHomeNetwork flags are read and
 * rewritten along the way, so how one call's error is handled depends on flags left by earlier
 * calls.
 */
package com.calbevel.telco.mvp.model.netwoksetting

import android.util.Log
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.FrontHaulWiFiSetAllRequestModel
import com.android.dmkmodule.models.response.DeviceStatusResponseModel
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.woba.ConnectModel
import com.android.dmkmodule.models.woba.ResponseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networksetting.WifiSettingPresenter
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils
import javax.inject.Inject

class  WifiSettingModel @Inject constructor() : BaseModel<WifiSettingPresenter>() {


    /**
     * Sends the full front-haul Wi-Fi request with the credentials and token. Success leads to the
     * presenter's manual connect attempt; errors lead to either tryManualConnect or errorManual.
     */
    fun setFrontHaulWiFi(
        userName: String,
        password: String,
        token: String,
        frontHaulWiFiRequestModel: FrontHaulWiFiSetAllRequestModel
    ) {
        // Only the user name is logged; the password is masked.
        LoggerUtil.loggerRequest("setFrontHaulWiFi", "userName $userName password-****")
        val mCompletionSetFrontHaulWiFi =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        // The success payload must be a ResponseHolder wrapping a
                        // FrontHaulWiFiResponseModel; any other type throws ClassCastException
                        // inside the callback.
                        val responseModel =
                            (response.responseData?.respModel as ResponseHolder<*>).response as FrontHaulWiFiResponseModel
                        val description2_4G = responseModel.wifi24G
                        val description5_0G = responseModel.wifi5G
                        // The logged text is the model's toString followed by its 2.4G and 5G
                        // parts, joined with no separator.
                        var description = responseModel.toString()
                        description += description2_4G
                        description += description5_0G
                        LoggerUtil.loggerResponse("setFrontHaulWiFi", description)
                        presenter.tryManualConnect()
                    } else {
                        if (response.errorData != null) {
                            val errorResponse = response.errorData as DMKErrorResponse
                            val errorDescription = errorResponse.description.toString()
                            LoggerUtil.loggerErrorResponse("setFrontHaulWiFi", errorDescription)
                            // In secure mode an aborted connection is still sent to the reconnect
                            // path, and the match ignores case: "Software caused connection to
                            // abort" leads to tryManualConnect, while any other text leads to
                            // errorManual.
                            if (TelcoApplication.isSecure) {
                                ArrisLog.saveLog(TagUtil.shortFrom(this), "Response Error", "isSecure ${TelcoApplication.isSecure}")
                                if (errorDescription.contains(
                                        "software caused connection to abort",
                                        true
                                    )
                                ) {
                                    presenter.tryManualConnect()
                                } else {
                                    presenter.errorManual()
                                }

                            } else {
                                // The non-secure branch first sets isSecure to true and sets it
                                // back to false only when the description contains "SSL". That
                                // check is case-sensitive, unlike the abort check. So "SSL
                                // handshake failed" leaves isSecure false and reports errorManual,
                                // and any other error leaves isSecure true.
                                TelcoApplication.isSecure = true
                                if (errorDescription.contains("SSL")) {
                                    TelcoApplication.isSecure = false
                                    if (ArrisUtils.isNetworkAvailable()) {
                                        // DMK is rebuilt with LAN_LCA access only when ArrisUtils
                                        // reports an available network; errorManual follows either
                                        // way.
                                        TelcoApplication.instance.updateDMK(
                                            true,
                                            AccessType.LAN_LCA,
                                            ""
                                        )
                                    }
                                    presenter.errorManual()
                                } else if (errorDescription.contains(
                                        "software caused connection to abort",
                                        true
                                    )
                                ) {
                                    presenter.tryManualConnect()
                                } else {
                                    presenter.errorManual()
                                }
                            }
                        }
                    }
                }
            }
        // The callback is built before the request is sent; its result arrives later through
        // onCompletion.
        val userDetails =
            UserDetailsUtils.constructUserDetailRequest(userName, password)
        DMKBaseLayer.setFrontHaulWiFi(
            userDetails,
            token,
            frontHaulWiFiRequestModel,
            mCompletionSetFrontHaulWiFi
        )
    }

    /**
     * Connects to the network named by ssid and password through DMK's onboarding-device connect
     * call. Success and failure are reported to the presenter.
     */
    fun connectToRouter(ssid: String, password: String, lastCall: WOBAAPITypes) {
         val mConnectModel = ConnectModel()
        mConnectModel.ssid = ssid
        mConnectModel.password = password
        val mCompletionConnectOnboardingDevice =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    Log.e("wifiLogs", "connectToRouter")
                    // Nothing is reported if no presenter is attached when the result arrives.
                    if (presenter == null) return
                    if (response.responseData != null) {
                        with(response.responseData as DMKSuccessResponse) {
                            val responsetemp = (respModel as ResponseModel).response

                            // Only the exact response string "wifiConnectedSuccess" counts as
                            // success; any other string in a success response triggers no
                            // presenter call.
                            if (responsetemp == "wifiConnectedSuccess") {
                                presenter.handleConnectionSuccess(
                                    responsetemp
                                )
                            }
                        }
                    } else {
                        if (response.errorData != null) {
                            with(response.errorData as DMKErrorResponse) {
                                val responsetemp = (resRespMessage as ResponseModel).response
                                val errorCode = (resRespMessage as ResponseModel).wifiConnectionError

                                // A scan-not-found error and every other error both end in
                                // tryfailuremaunal; the early return keeps it from being called
                                // twice.
                                if (responsetemp == "wifiConnectionError" && errorCode == WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI_NOT_FOUND.value) {
                                    presenter.tryfailuremaunal()
                                    return
                                }
                            }
                        }
                        // Reached when errorData is null or the error is not the scan-not-found
                        // case.
                        presenter.tryfailuremaunal()
                    }
                }
            }
        DMKBaseLayer.connectOnboardingDeviceDevice(mConnectModel, mCompletionConnectOnboardingDevice)
    }

    /**
     * Queries device status at TelcoApplication.satelliteip. A status in the reply marks the app
     * as on the home network, and any error clears that flag and asks the presenter to check the
     * NSD service.
     */
    fun getDeviceStatusAll( userName: String, password: String, token: String,fromwhere:String) {

        LoggerUtil.loggerRequest("getDeviceStatusAll", "userName $userName password-****")
        val mCompletionGetSyncAllData: DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>
        mCompletionGetSyncAllData =
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    if (response.responseData != null) {
                        // Requires respModel to be a ResponseHolder wrapping a
                        // DeviceStatusResponseModel; otherwise the cast throws.
                        val responseModel = (response.responseData?.respModel
                                as ResponseHolder<*>).response as DeviceStatusResponseModel
                        val description2_4G = responseModel.deviceStatus
                        var description = responseModel.toString()
                        description += description2_4G
                        LoggerUtil.loggerResponse("getDeviceStatusAll", description)
                        // A reply with a null status leaves isOnHomeNetwork unchanged but is still
                        // reported to the presenter as success.
                        if (responseModel.status != null) {
                            TelcoApplication.isOnHomeNetwork = true
                        }
                        if(presenter!=null)
                        // The whole response holder is passed on, whereas connectToRouter passes
                        // only a string.
                        presenter.handleConnectionSuccess(response)


                    } else {
                        if (response.errorData != null) {
                            val errorResponse = response.errorData as DMKErrorResponse
                            val errorDescription = errorResponse.description.toString()
                            LoggerUtil.loggerErrorResponse("getDeviceStatusAll", errorDescription)
                            TelcoApplication.isOnHomeNetwork = false
                            // In secure mode the error is only logged before the NSD check.
                            if (TelcoApplication.isSecure) {
                                ArrisLog.saveLog(TagUtil.shortFrom(this), "Response Error", "isSecure ${TelcoApplication.isSecure}")
                                presenter.checknsdservice()

                            } else {

                                TelcoApplication.isOnHomeNetwork = false
                                // An "SSL" error here moves the flag the other way from
                                // setFrontHaulWiFi: it sets isSecure to true. DMK is then rebuilt
                                // over LAN_LCA without a network-availability check.
                                if (errorDescription.contains("SSL")) {
                                    TelcoApplication.isSecure = true
                                    TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
                                }
                                presenter.checknsdservice()
                            }
                        }
                    }
                }
            }
        // satelliteip is read when the request is sent, so the device address must be set before
        // this call.
        DMKBaseLayer.getDeviceStatus(TelcoApplication.satelliteip,UserDetailsUtils.constructUserDetailRequest(userName, password), token, mCompletionGetSyncAllData)
    }
}
