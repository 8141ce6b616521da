/*
 * Links WelcomeScreenModel to WelcomeScreenView; both login callbacks are overridden with empty
 * bodies, so login results are ignored.
 */
package com.calbevel.telco.mvp.presenter

import com.calbevel.telco.mvp.model.authetication.WelcomeScreenModel
import com.calbevel.telco.mvp.view.WelcomeScreenView

class WelcomeScreenPresenter : BasePresenter<WelcomeScreenModel, WelcomeScreenView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
