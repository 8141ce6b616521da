/*
 * Joins RouterSetupFourModel and RouterSetupFourView via BasePresenter. Its login response and
 * login error overrides contain no statements, so neither outcome is passed on to the view.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFourModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupFourView

class RouterSetupFourPresenter : BasePresenter<RouterSetupFourModel, RouterSetupFourView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
