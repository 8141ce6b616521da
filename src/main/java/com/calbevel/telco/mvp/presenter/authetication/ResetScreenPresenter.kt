/*
 * Pairs ResetScreenModel with ResetScreenView through BasePresenter; both login-result callbacks
 * have empty bodies, so responses cause no view update.
 */
package com.calbevel.telco.mvp.presenter.authetication

import com.calbevel.telco.mvp.model.authetication.ResetScreenModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.authetication.ResetScreenView

class ResetScreenPresenter : BasePresenter<ResetScreenModel, ResetScreenView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }


}
