/*
 * Connects OnBoardingDescriptionModel to OnBoardingDescriptionView through BasePresenter. Both
 * required login callbacks have empty bodies, so a login result or error passed here changes
 * nothing on screen.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingDescriptionModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingDescriptionView

class OnBoardingDescriptionPresenter : BasePresenter<OnBoardingDescriptionModel, OnBoardingDescriptionView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
