/*
 * Connects an about screen to its model and view, sending both login callbacks to the view's
 * showLoginResponse and API results to showApiResponse, and asking the model for firmware using
 * credentials stored in Hawk.
 */
package com.calbevel.telco.mvp.presenter.networktopology

import com.calbevel.telco.mvp.model.networktopology.AboutModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networktopology.AboutView
import com.orhanobut.hawk.Hawk

class AboutPresenter : BasePresenter<AboutModel, AboutView>() {
    override fun showLoginResponse(response: Any?, apiType: String?) {
        this.view.showLoginResponse(response)
    }

    override fun showLoginErrorResponse(response: String?) {
        this.view.showLoginResponse(response)
    }

    fun showApisSuccessResponse(response: Any) {
        this.view.showApiResponse(response)
    }

    fun getFirmware() {
        // The model is asked only when it is attached and both stored credentials exist; otherwise
        // the view asks the user to log in.
        if (model != null && Hawk.contains("KEY_LCA_EMAIL_ID") &&
            Hawk.contains("KEY_LCA_PASSWORD")
        ) {
            model.getFirmwareIpAll(
                Hawk.get("KEY_LCA_EMAIL_ID"),
                Hawk.get("KEY_LCA_PASSWORD"), retrieveToken()
            )
        } else {
            this.view.showError("Please login")
        }
    }

    private fun retrieveToken(): String {
        // An empty string is used when no token is stored.
        return if (Hawk.contains("KEY_token")) {
            Hawk.get("KEY_token")
        } else {
            ""
        }
    }
}
