/*
 * Builds and sends a time zone modify request and passes the results to the view. setTimeZone
 * turns the progress indicator on. When UserDetailsUtils.disableButtons() is true, it hands the
 * stored Hawk values, the token and the request to the model, tagged "setTimeZone". Otherwise it
 * reports "Please login". The response methods turn the indicator off before informing the view,
 * and login results go through the same pair.
 */
package com.calbevel.telco.mvp.presenter.networksetting.advance.timezone

import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.response.TimeZoneModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.timezone.TimeZoneSettingModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networksetting.advance.timezone.TimeZoneSettingView
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

class TimeZoneSettingPresenter : BasePresenter<TimeZoneSettingModel, TimeZoneSettingView>() {

    /**
     * Sends the time zone settings, or reports that a login is required
     */
    fun setTimeZone(timeZoneRequestModel: TimeZoneRequestModel) {
        view.showProgress(true)
        // The else branch goes through showErrorResponse, so the progress indicator turned on
        // above is turned off again.
        if (UserDetailsUtils.disableButtons()) {
            val lcaLogin = Hawk.get<String>("KEY_LCA_EMAIL_ID")
            val lcaMade = Hawk.get<String>("KEY_LCA_PASSWORD")

            model.setTimeZone(lcaLogin, lcaMade,
                    UserDetailsUtils.retrieveToken(), timeZoneRequestModel,
                    "setTimeZone")
        } else {
            showErrorResponse("Please login", "performLCALogin", "")
        }
    }

    /**
     * Every request gets opertype "MODIFY" and both enable and dstEnable set to "1"; the two zone
     * values are copied as given and may be null.
     */
    fun getTimZoneReuuest(timeZone: String?, localTimeZone: String?): TimeZoneRequestModel {
        val timeZoneRequestModel: TimeZoneRequestModel = TimeZoneRequestModel()
        timeZoneRequestModel.opertype = "MODIFY"
        val timeZoneModel = TimeZoneModel()
        timeZoneModel.enable = "1"
        timeZoneModel.localTimeZone = localTimeZone
        timeZoneModel.timeZone = timeZone
        timeZoneModel.dstEnable = "1"
        timeZoneRequestModel.time = timeZoneModel
        return timeZoneRequestModel
    }

    fun showResponse(response: Any?, apiType: String) {
        view.showProgress(false)
        view.showResponse(response, apiType)
    }

    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    fun showErrorResponse(response: String, apiType: String, errorCode: String) {
        view.showProgress(false)
        // If the message text contains a certificate path validation failure, the view refreshes
        // its URL before the error itself is shown.
        if (response.contains("java.security.cert.CertPathValidatorException")) {
            view.updateURL()
        }
        view.showErrorResponse(response, apiType, errorCode)
    }

    /**
     * Login failures use the apiType "performLCALogin", the same tag setTimeZone uses when no
     * login is present.
     */
    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response, "performLCALogin", "")
    }
}
