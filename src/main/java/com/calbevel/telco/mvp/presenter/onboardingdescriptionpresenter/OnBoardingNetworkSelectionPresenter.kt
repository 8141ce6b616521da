/*
 * Binds OnBoardingNetworkSelectionModel and OnBoardingNetworkSelectionView through BasePresenter.
 * Its only members are the mandatory login callbacks, both empty, so a login outcome is dropped
 * without any view update.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkSelectionModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.OnBoardingNetworkSelectionView

class OnBoardingNetworkSelectionPresenter : BasePresenter<OnBoardingNetworkSelectionModel, OnBoardingNetworkSelectionView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
