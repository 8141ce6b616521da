/*
 * Fetches firmware details from the gateway at the app's stored satellite address and routes the
 * asynchronous result to the attached presenter. getFirmwareIpAll wraps the credentials in a
 * UserDetail and passes it, the token and a completion callback to DMKBaseLayer. The callback
 * branches on the response: a SessionTimeout status asks the presenter to log in again, any other
 * status goes to the success handler, a missing response model posts a FirmWareCompletedEvent on
 * the EventBus, and error data goes to the error handler. The app-wide TelcoApplication.isSecure
 * flag is read, and may be switched on, in the error path. Each presenter call is skipped when no
 * presenter is attached.
 */
package com.calbevel.telco.mvp.model.networktopology

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.request.UserDetail
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networktopology.AboutPresenter
import com.calbevel.telco.ui.events.FirmWareCompletedEvent
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class AboutModel @Inject constructor() : BaseModel<AboutPresenter>() {

    /**
     * Get Firmware details from Router gateways
     */
    fun getFirmwareIpAll(
        userName: String,
        password: String,
        token: String
    ) {
        // Only the user name is logged; the password and token are passed on but never written to
        // the log.
        LoggerUtil.loggerRequest("getFirmwareIpAll", "userName $userName")
        val dmkCb = object :
            DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                // successdata
                if (response.responseData != null) {
                    if (response.responseData?.respModel != null) {
                        // The cast requires respModel to be a ResponseHolder whose response is a
                        // FirmwareResponseModel; any other type throws ClassCastException inside
                        // the callback.
                        val firmwareResponseModel =
                            (response.responseData?.respModel as ResponseHolder<*>).response as FirmwareResponseModel
                        // Only the exact status SessionTimeout triggers a re-login; a null, empty
                        // or any other status takes the success path.
                        if (!firmwareResponseModel.status.isNullOrEmpty() && firmwareResponseModel.status == "SessionTimeout") {
                            if (presenter != null)
                                presenter!!.login()
                        } else {
                            val data = "Status + ${firmwareResponseModel.status} ${firmwareResponseModel.firmware?.toString()}"
                            if (presenter != null)
                                presenter!!.showApisSuccessResponse(firmwareResponseModel)
                            LoggerUtil.loggerResponse("getFirmwareIpAll", data)
                        }
                    } else {
                        /**No response model*/
                        EventBus.getDefault().post(FirmWareCompletedEvent())
                    }
                } else {

                    if (response.errorData != null) {
                        // Calling toString on a null description yields the text null, so data is
                        // never null here.
                        val data = response.errorData?.description.toString()
                        LoggerUtil.loggerErrorResponse("getFirmwareIpAll", data)
                        // When the secure flag is already set, the error is logged and shown
                        // without changing any connection settings.
                        if (TelcoApplication.isSecure) {
                            ArrisLog.saveLog(
                                TagUtil.shortFrom(this),
                                "Response Error",
                                "isSecure " + TelcoApplication.isSecure
                            )
                            if (presenter != null)
                                presenter!!.showErrorMessage(data)
                        } else {
                            // On an unsecured connection, an error description containing SSL
                            // turns the app-wide flag on and reconfigures DMK for LAN_LCA access
                            // before the message is shown, so later errors take the secure branch
                            // above.
                            if (data.contains("SSL")) {
                                TelcoApplication.isSecure = true
                                TelcoApplication.instance.updateDMK(
                                    true, AccessType.LAN_LCA, ""
                                )
                            }
                            if (presenter != null)
                                presenter!!.showErrorMessage(data)
                        }
                    }
                }
            }
        }
        DMKBaseLayer.getFirmwareInfo(
            TelcoApplication.satelliteip, constructUserDetailRequest(userName, password), token, dmkCb
        )
    }

    /**
     * @param username
     * @param password
     * user detail request
     */
    private fun constructUserDetailRequest(username: String, password: String): UserDetail {
        val userDetail = UserDetail()
        userDetail.userName = username
        userDetail.password = password
        return userDetail
    }


}
