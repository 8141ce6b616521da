package com.calbevel.telco.mvp.presenter.extenderpresenter

import com.calbevel.telco.mvp.model.extendermodel.MaxPowerExtenderModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.extenderview.MaxPowerExtenderView

/**
 * Both login callbacks ignore their arguments, so login results routed to this screen change
 * nothing.
 */
class MaxPowerExtenderPresenter : BasePresenter<MaxPowerExtenderModel, MaxPowerExtenderView>() {
    override fun showLoginResponse(response: Any?, apiType: String?) {
        // Max Power DashBoard don't have application logic
    }

    override fun showLoginErrorResponse(response: String?) {
        // Max Power DashBoard don't have application logic
    }
}
