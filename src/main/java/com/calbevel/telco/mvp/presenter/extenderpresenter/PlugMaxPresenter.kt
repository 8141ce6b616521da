package com.calbevel.telco.mvp.presenter.extenderpresenter

import com.calbevel.telco.mvp.model.extendermodel.PlugMaxModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.extenderview.PlugMaxView

/**
 * Both login callbacks are empty, so login responses and errors routed here are ignored.
 */
class PlugMaxPresenter : BasePresenter<PlugMaxModel, PlugMaxView>() {

    override fun showLoginResponse(response: Any?, apiType: String?) {
        // Plug Max Search don't have application logic
    }

    override fun showLoginErrorResponse(response: String?) {
        // Plug Max Search don't have application logic
    }
}
