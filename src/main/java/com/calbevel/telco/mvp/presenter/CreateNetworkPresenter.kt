/*
 * Links CreateNetworkModel to CreateNetworkView; both login callbacks have empty bodies, so login
 * responses and errors are ignored.
 */
package com.calbevel.telco.mvp.presenter

import com.calbevel.telco.mvp.model.CreateNetworkModel
import com.calbevel.telco.mvp.view.CreateNetworkView

class CreateNetworkPresenter : BasePresenter<CreateNetworkModel, CreateNetworkView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
