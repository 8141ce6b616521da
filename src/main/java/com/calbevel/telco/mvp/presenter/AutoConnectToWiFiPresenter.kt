/*
 * Links AutoConnectToWiFiModel to AutoConnectToWiFiView; both login callbacks are overridden with
 * empty bodies, so login results are ignored.
 */
package com.calbevel.telco.mvp.presenter

import com.calbevel.telco.mvp.model.AutoConnectToWiFiModel
import com.calbevel.telco.mvp.view.AutoConnectToWiFiView

class AutoConnectToWiFiPresenter : BasePresenter<AutoConnectToWiFiModel, AutoConnectToWiFiView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {

    }

    override fun showLoginErrorResponse(response: String) {

    }
}
