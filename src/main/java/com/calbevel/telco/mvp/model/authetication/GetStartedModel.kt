/*
 * Probes the gateway at startup: getDeviceStatusAll asks DMKBaseLayer for device info at
 * TelcoApplication.satelliteip and handles the reply in a completion callback. A reply with a
 * status marks the app as on the home network, records the model name, stops discovery and sends
 * the activity to sign-in. An error marks it off the home network and falls back to presenter
 * checknsdservice, first switching the DMK to LAN_LCA access when the error mentions SSL and
 * isSecure is still off. Results reach callers only through these shared TelcoApplication flags
 * and presenter calls.
 */
package com.calbevel.telco.mvp.model.authetication

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.authetication.GetStartedPresenter
import com.calbevel.telco.ui.activity.authetication.SplashActivity
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils
import javax.inject.Inject

class GetStartedModel @Inject constructor() : BaseModel<GetStartedPresenter>() {

    fun getDeviceStatusAll(
        userName: String,
        password: String,
        token: String,
        activity: SplashActivity
    ) {
        // The password is masked in the log; only the user name is written in clear.
        LoggerUtil.loggerRequest("getDeviceStatusAll", "userName $userName password-****")
        // The method itself returns nothing; every outcome is handled inside onCompletion.
        DMKBaseLayer.getDeviceInfonoip(
            TelcoApplication.satelliteip,
            UserDetailsUtils.constructUserDetailRequest(userName, password),
            token,
            object :
                DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(respData: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {

                    // Success is checked first; when both responseData and errorData are null the
                    // callback does nothing.
                    if (respData.responseData != null) {

                        // Both casts are unchecked, so a respModel that is not a ResponseHolder or
                        // a response that is not a DeviceInfoBaseModel throws ClassCastException
                        // inside the callback.
                        val response = (respData.responseData?.respModel as ResponseHolder<*>).response
                        var model = response as DeviceInfoBaseModel
                        val deviceInfo = model.deviceInfo
                        LoggerUtil.loggerResponse("getDeviceInfo", model.toString() + deviceInfo)
                        // A reply without a status changes no flag and calls no presenter method.
                        if (model.status != null) {
                            TelcoApplication.isOnHomeNetwork = true
                            // modelType keeps its earlier value when deviceInfo or its modelName
                            // is null.
                            deviceInfo?.modelName?.let { TelcoApplication.modelType = it }
                            presenter?.stopDiscovery()
                            presenter?.gotosignin(activity)
                        }
                    } else if (respData.errorData != null) {

                        // A null description becomes the text "null", so errorMessage is never
                        // null and the SSL check below still runs.
                        val errorMessage = respData.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("getDeviceStatusAll", errorMessage)
                        TelcoApplication.isOnHomeNetwork = false
                        // When isSecure is already on, the error is only logged before falling
                        // back to checknsdservice; no further mode switch is tried.
                        if (TelcoApplication.isSecure) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error",
                                "isSecure ${TelcoApplication.isSecure}"
                            )
                            presenter?.checknsdservice()
                        } else {
                            TelcoApplication.isOnHomeNetwork = false
                            // Example: an error text containing "SSL" sets isSecure and updates
                            // the DMK with true, LAN_LCA and an empty string, so later calls see
                            // isSecure true; the check is case-sensitive, so "ssl" or any other
                            // text leaves isSecure false.
                            if (errorMessage.contains("SSL")) {
                                TelcoApplication.isSecure = true
                                TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
                            }
                            // Both error branches end in checknsdservice, whether or not the mode
                            // was switched.
                            presenter?.checknsdservice()
                        }
                    }

                }

            })

    }
}
