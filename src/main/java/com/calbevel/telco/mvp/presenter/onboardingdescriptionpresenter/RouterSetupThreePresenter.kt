/*
 * Binds RouterSetupThreeModel to RouterSetupThreeView via BasePresenter. Both login callbacks it
 * overrides are empty, so a login success or failure sent here leaves the screen unchanged.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupThreeModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupThreeView

class RouterSetupThreePresenter : BasePresenter<RouterSetupThreeModel, RouterSetupThreeView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
