/*
 * Links OnBoardingOptimizeTipsModel to OnBoardingOptimizeTipsView via BasePresenter. The login
 * success and error overrides are empty, so a login result delivered to this presenter produces no
 * visible change.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingOptimizeTipsModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingOptimizeTipsView

class OnBoardingOptimizeTipsPresenter : BasePresenter<OnBoardingOptimizeTipsModel, OnBoardingOptimizeTipsView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
