/*
 * Passes a router class model from the network map sub-screen straight to the model's
 * getRouterClass, and nothing is sent on to the view.
 */
package com.calbevel.telco.mvp.presenter.networktopology

import com.android.dmkmodule.models.response.RouterClassModel
import com.calbevel.telco.mvp.model.networktopology.NetworkMapSubModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.networktopology.NetworkMapSubView

class NetworkMapAllSubPresenter : BasePresenter<NetworkMapSubModel, NetworkMapSubView>() {
    /**
     * Both login callbacks are empty, so login results are dropped here.
     */
    override fun showLoginResponse(response: Any?, apiType: String) {
    }

    override fun showLoginErrorResponse(response: String) {

    }
    fun showRouterModel(routerClassModel: RouterClassModel){
        model.getRouterClass(routerClassModel)
    }
}
