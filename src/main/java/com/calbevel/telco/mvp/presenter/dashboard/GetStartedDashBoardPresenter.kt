/*
 * Presenter for the get-started dashboard that ignores login results and only forwards navigation
 * to the dashboard through the auth navigation listener.
 */
package com.calbevel.telco.mvp.presenter.dashboard

import android.os.Bundle

import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.dashborad.GetStartedDashBoardView

class GetStartedDashBoardPresenter : BasePresenter<GetStartedDashBoardModel, GetStartedDashBoardView>() {

    override fun showLoginResponse(response: Any?, apiType: String?) {
        // GetStarted dashboard doesn't have application logic
    }

    override fun showLoginErrorResponse(response: String?) {
        // GetStarted dashboard doesn't have application logic
    }

    /**
     * Passes the bundle unchanged to the auth navigation listener; the presenter adds or checks
     * nothing itself.
     */
    fun gotoDashboard(bundle: Bundle){
        navigationListener.forAuth.gotoDashboard(bundle)
    }
}
