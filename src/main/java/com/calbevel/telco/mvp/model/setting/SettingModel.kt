/*
 * Issues three asynchronous remote calls: a firmware info lookup through DMKBaseLayer, and a cloud
 * sign-out and sign-in through BaseCloudService. Each method logs its request, then its completion
 * object checks whether responseData is present: a success goes to a presenter success method,
 * otherwise the error description goes to an error method. The presenter is read only when the
 * callback runs and may be null by then, so a result can end up only logged. getAwsSession leads
 * into sign-out: after saving the returned tokens it asks the presenter to call awsSignOut.
 */
package com.calbevel.telco.mvp.model.setting

import com.android.cloudmodule.BaseCloudService
import com.android.cloudmodule.aws.responses.SignInResponse
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.android.cloudmodule.responses.ResponseCompletion
import com.android.cloudmodule.responses.SuccessResponse
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.response.Firmware
import com.android.dmkmodule.models.response.FirmwareResponseModel
import com.android.dmkmodule.models.response.ResponseHolder
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.setting.SettingPresenter
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.NoOfTries
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UserDetailsUtils

import javax.inject.Inject

/**
 * Has a no-argument injectable constructor; the presenter field used below is inherited, not
 * declared here.
 */
class SettingModel @Inject constructor() : BaseModel<SettingPresenter>() {


    /**
     * Nothing is returned; the outcome reaches the presenter later, from inside onCompletion.
     */
    fun getFirmwareIpAll(userName: String, password: String, token: String) {
        // Only the user name is logged; the password and token are not.
        LoggerUtil.loggerRequest("getFirmwareIpAll", "userName $userName")
        DMKBaseLayer.getFirmwareInfo(
            "", UserDetailsUtils.constructUserDetailRequest(
                userName = userName, password = password
            ), token, object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {

                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // Success needs both responseData and its respModel; if either is missing, the
                    // error branch runs even when errorData is null.
                    if (response.responseData != null && response.responseData?.respModel != null) {
                        // Both casts are unchecked Kotlin casts; if respModel is not a
                        // ResponseHolder, or its response is not a FirmwareResponseModel, a
                        // ClassCastException is thrown inside the callback.
                        val model = (response.responseData!!.respModel as ResponseHolder<*>).response as FirmwareResponseModel
                        val firmware: Firmware? = model.firmware
                        LoggerUtil.loggerResponse("getFirmwareIpAll", "Status + ${model.status} ${firmware?.toString() ?: null}")
                        // The whole FirmwareResponseModel goes to the presenter tagged "GET";
                        // signOut passes a plain string to the same method with the same tag.
                        presenter?.showResponse(model, "GET")
                    } else {
                        val errorText: String? = response.errorData?.description
                        if (errorText != null) {
                            LoggerUtil.loggerErrorResponse("getFirmwareIpAll", errorText)
                            // With a server description, the third argument is empty.
                            presenter?.showErrorResponse(errorText, "getFirmwareIpAll", "")
                        } else {
                            LoggerUtil.loggerErrorResponse("getFirmwareIpAll", "")
                            // Without a description, the text is empty and "SERVER_ERROR" in the
                            // third argument marks the failure.
                            presenter?.showErrorResponse("", "getFirmwareIpAll", "SERVER_ERROR")
                        }
                    }
                }
            }
        )
    }

    /**
     * The request is made once, with the NoOfTries.DEFAULT_TRIES_ONE count passed as the last
     * argument.
     */
    fun signOut(userName: String) {
        LoggerUtil.loggerRequest("AWS_SIGN_OUT", "Sign out")
        BaseCloudService.signOut(
            userName,
            object : ResponseCompletion<com.android.cloudmodule.responses.ResponseHolder<SuccessResponse, AwsErrorResponse>> {
                override fun onCompletion(response: com.android.cloudmodule.responses.ResponseHolder<SuccessResponse, AwsErrorResponse>) {
                    if (response.responseData != null) {
                        LoggerUtil.loggerRequest("AWS_SIGN_OUT", response.responseData!!.description)
                        // On success, only the description text reaches the presenter.
                        presenter?.showResponse(response.responseData!!.description, "GET")
                    } else {
                        LoggerUtil.loggerErrorResponse(
                            "AWS_SIGN_OUT",
                            (response.errorData?.description).toString()
                        )
                        // The errorData object, which may itself be null, is passed on with its
                        // description so the presenter can pick the handling.
                        presenter?.handleAwsErrorExceptions(
                            response.errorData,
                            (response.errorData?.description ?: null).toString(),
                            "AWS_SIGN_OUT"
                        )
                    }
                }

            }, NoOfTries.DEFAULT_TRIES_ONE.value
        )

    }

    /**
     * Signs in with the given credentials and uses the same DEFAULT_TRIES_ONE try count as
     * signOut.
     */
    fun getAwsSession(userName: String, password: String) {

        // Only the user name is written to the log.
        ArrisLog.saveLog(TagUtil.shortFrom(this), "getAwsSession", "UserName = " + userName)
        BaseCloudService.userSignIn(
            userName,
            password,
            object : ResponseCompletion<com.android.cloudmodule.responses.ResponseHolder<SignInResponse, AwsErrorResponse>> {
                override fun onCompletion(response: com.android.cloudmodule.responses.ResponseHolder<SignInResponse, AwsErrorResponse>) {
                    if (response.responseData != null) {
                        // Inside the anonymous object, this is the completion callback, so the log
                        // tag comes from it, not from the model.
                        ArrisLog.saveLog(
                            TagUtil.shortFrom(this),
                            "Response Success",
                            response.responseData.toString()
                        )
                        // With no presenter attached, a successful sign-in is only logged.
                        if (presenter != null) {
                            // The tokens are saved first, then sign-out is requested from the
                            // presenter.
                            presenter?.saveAuthTokens(response.responseData!!)
                            presenter?.awsSignOut()
                        }
                    } else {
                        if (presenter != null) {
                            // The error is logged only when a description exists.
                            if (response.errorData?.description != null) {
                                ArrisLog.saveLog(
                                    TagUtil.shortFrom(this),
                                    "Response Error",
                                    response.errorData!!.description!!
                                )
                            }
                            // The presenter clears details on every failure, with or without a
                            // description.
                            presenter?.clearDetails()
                        }
                    }
                }
            }, NoOfTries.DEFAULT_TRIES_ONE.value
        )
    }
}
