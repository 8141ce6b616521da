/*
 * Links ConnecttoWifiModel to ConnecttoWifiView through BasePresenter; the success and error login
 * callbacks both have empty bodies, so any login result delivered here is ignored.
 */
package com.calbevel.telco.mvp.presenter.authetication

import com.calbevel.telco.mvp.model.authetication.ConnecttoWifiModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.authetication.ConnecttoWifiView

class ConnecttoWifiPresenter:BasePresenter<ConnecttoWifiModel, ConnecttoWifiView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
