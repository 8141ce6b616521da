/*
 * Wires RouterSetupFiveModel to RouterSetupFiveView through BasePresenter. It declares only the
 * two login callbacks, both with empty bodies, so login results and errors are ignored.
 */
package com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter

import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFiveModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.onboardingdescriptionview.RouterSetupFiveView

class RouterSetupFivePresenter : BasePresenter<RouterSetupFiveModel, RouterSetupFiveView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {
    }
}
