/*
 * Pairs RouterSetupTwoModel with RouterSetupTwoView through BasePresenter. It overrides only the
 * two login callbacks and leaves both empty, so login outcomes are discarded here.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupTwoModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupTwoView

class RouterSetupTwoPresenter : BasePresenter<RouterSetupTwoModel, RouterSetupTwoView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
