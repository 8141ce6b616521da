/*
 * Connects RouterSetupModel with RouterSetupView through BasePresenter. The required login
 * callbacks are empty, so a login response or error reaching this presenter has no effect.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupView

class RouterSetupPresenter : BasePresenter<RouterSetupModel, RouterSetupView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
