/*
 * Runs the settings screen: it starts firmware-IP, sign-out and AWS session requests on
 * SettingModel, using credentials read from Hawk storage, and sends the results back to
 * SettingView. Every result or error path first hides the progress indicator that awsSignOut turns
 * on. The login callbacks from BasePresenter reuse showResponse and showErrorResponse, and errors
 * from them are tagged "performLCALogin". For an AWS error, an expired token triggers a new
 * session request, and any other error clears the stored details.
 */
package com.calbevel.telco.mvp.presenter.setting

import com.android.cloudmodule.aws.AwsErrorCodes
import com.android.cloudmodule.eco.responses.AwsErrorResponse
import com.calbevel.telco.mvp.model.setting.SettingModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.setting.SettingView
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

class SettingPresenter : BasePresenter<SettingModel, SettingView>() {

    fun getFirmwareIPAll() {
        // The request is sent only when disableButtons() returns true. Otherwise, a "Please login"
        // error goes through showErrorResponse with an empty error code, which also hides
        // progress.
        if (UserDetailsUtils.disableButtons()) {
            model.getFirmwareIpAll(
                Hawk.get<String>("KEY_LCA_EMAIL_ID"),
                Hawk.get<String>("KEY_LCA_PASSWORD"),
                UserDetailsUtils.retrieveToken()
            )
        } else {
            showErrorResponse(
                "Please login",
                "performLCALogin",
                ""
            )
        }
    }

    fun awsSignOut() {
        view.showProgress(true)
        val userName = Hawk.get<String>("KEY_EMAIL_ID")
        model.signOut(userName)
    }

    fun showResponse(response: Any?, apiType: String) {
        view.showProgress(false)
        view.showResponse(response, apiType)
    }

    fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        view.showProgress(false)
        // If the message text contains a certificate path validation failure, updateURL is also
        // called on the view before the error is shown.
        if(response.contains("java.security.cert.CertPathValidatorException")){
            view.updateURL()
        }
        view.showErrorResponse(response, apiType, errorCode)
    }

    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response, "performLCALogin", "")
    }

    fun handleAwsErrorExceptions(errorData : AwsErrorResponse?, toString : String, awsSignOut : String){
        view.showProgress(false)
        // A null errorData gives a null exceptionType, so it falls to the else branch and clears
        // details.
        when(errorData?.exceptionType){
            AwsErrorCodes.ExpiredTokenException.errorType -> {
                getAwsSession()
            }
            else -> {
                clearDetails()
            }
        }
    }

    fun getAwsSession() {
        val userName = Hawk.get("KEY_EMAIL_ID", "")
        val password = Hawk.get("KEY_GENERATED_PASSWORD", "")
        model.getAwsSession(userName, password)

    }

    fun clearDetails() {
        view.clearDetails()
    }
}
