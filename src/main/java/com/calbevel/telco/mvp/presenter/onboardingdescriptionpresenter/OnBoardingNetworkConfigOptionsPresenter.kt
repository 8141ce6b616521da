/*
 * Pairs OnBoardingNetworkConfigOptionsModel with its view via BasePresenter. The two login
 * callbacks BasePresenter requires do nothing here, so neither a response nor an error string
 * reaches the view.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkConfigOptionsModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingNetworkConfigOptionsView

class OnBoardingNetworkConfigOptionsPresenter : BasePresenter<OnBoardingNetworkConfigOptionsModel, OnBoardingNetworkConfigOptionsView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
