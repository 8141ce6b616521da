/*
 * Drives the advanced network settings screen by passing fetch and save requests to the model and
 * sending results to the view. Each request method first checks UserDetailsUtils.disableButtons().
 * When that check passes, it reads the stored LCA email and password from Hawk and sends them to
 * the model with the retrieved token. When the check fails, it reports "Please login" through
 * showErrorResponse instead. Results return through showResponse and showErrorResponse, which
 * clear the progress indicator before handing the outcome to the view, and the login callbacks are
 * routed into these same two methods.
 */
package com.calbevel.telco.mvp.presenter.networksetting.advance

import com.android.dmkmodule.models.request.NetworkMiscAllRequest
import com.android.dmkmodule.models.response.NetworkMiscAllModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.AdvanceSettingModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networksetting.advance.AdvanceSettingView
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

class AdvanceSettingPresenter : BasePresenter<AdvanceSettingModel, AdvanceSettingView>() {
    /**
     * Both stored credentials must be present, because a missing email or password makes the !!
     * throw before any request reaches the model.
     */
    fun getNetworkIpAll() {
        if (UserDetailsUtils.disableButtons()) {
            val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
            val password: String? = Hawk.get("KEY_LCA_PASSWORD")
            model!!.getNetworkIpAll(
                emailId!!,
                password!!,
                UserDetailsUtils.retrieveToken()
            )
        } else {
            showErrorResponse("Please login")
        }
    }

    fun getTimeZone() {
        if (UserDetailsUtils.disableButtons()) {
            val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
            val password: String? = Hawk.get("KEY_LCA_PASSWORD")
            model!!.getTimeZone(
                emailId!!,
                password!!,
                UserDetailsUtils.retrieveToken()
            )
        } else {
            showErrorResponse("Please login")
        }
    }

    fun getNetworkMiscAll() {
        if (UserDetailsUtils.disableButtons()) {
            val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
            val password: String? = Hawk.get("KEY_LCA_PASSWORD")
            model!!.getNetworkMiscAll(
                emailId!!,
                password!!,
                UserDetailsUtils.retrieveToken()
            )
        } else {
            showErrorResponse("Please login")
        }
    }

    /**
     * The request is usually built by getNetworkMiscAllRequest, so a save carries only the UPnP
     * flag under the MODIFY operation.
     */
    fun setNetworkMiscAll(networkMiscAllRequest: NetworkMiscAllRequest) {
        if (UserDetailsUtils.disableButtons()) {
            val emailId: String? = Hawk.get("KEY_LCA_EMAIL_ID")
            val password: String? = Hawk.get("KEY_LCA_PASSWORD")
            model!!.setNetworkMiscAll(
                emailId!!,
                password!!,
                UserDetailsUtils.retrieveToken(),
                networkMiscAllRequest
            )
        } else {
            showErrorResponse("Please login")
        }
    }

    fun showResponse(response: Any?, apiType: String) {
        // The loading state is ended before the view handles the result, so the progress indicator
        // does not outlive the call.
        view!!.showProgress(false)
        view!!.showResponse(response, apiType)
    }

    fun showErrorResponse(response: String) {
        view!!.showProgress(false)
        // A certificate path failure means the router URL has to be refreshed
        if (response.contains("java.security.cert.CertPathValidatorException"))
            view!!.updateURL()
        view!!.showErrorResponse(response)
    }

    /**
     * Login results take the ordinary response path, so the view receives them with their apiType
     * like any other call.
     */
    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response)
    }

    /**
     * Builds a MODIFY request that carries only the UPnP flag, encoded as the string "1" or "0".
     * For example, true yields upnpenable "1" and false yields "0". The other NetworkMiscAllModel
     * fields keep whatever their constructor sets.
     */
    fun getNetworkMiscAllRequest(isUPNPEnable: Boolean): NetworkMiscAllRequest {
        val networkMiscAllRequest = NetworkMiscAllRequest()
        networkMiscAllRequest.opertype = "MODIFY"
        val networkModel = NetworkMiscAllModel()
        if (isUPNPEnable)
            networkModel.upnpenable = "1"
        else networkModel.upnpenable = "0"
        networkMiscAllRequest.networkmisc = networkModel
        return networkMiscAllRequest
    }

}
