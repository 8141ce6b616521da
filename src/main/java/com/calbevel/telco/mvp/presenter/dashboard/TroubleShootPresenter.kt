package com.calbevel.telco.mvp.presenter.dashboard

import com.calbevel.telco.mvp.model.authetication.TroubleShootModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.dashborad.TroubleShootView

/**
 * Both login callbacks are empty, so any login response or error routed here is dropped.
 */
class TroubleShootPresenter : BasePresenter<TroubleShootModel, TroubleShootView>() {
    override fun showLoginResponse(response: Any?, apiType: String?) {
        // Trouble Shoot don't have application logic
    }

    override fun showLoginErrorResponse(response: String?) {
        // Trouble Shoot don't have application logic
    }
}
