/*
 * Passes a RouterClassModel unchanged to the attached NetworkMapAllSubPresenter's showRouterModel,
 * and does nothing when no presenter is attached; nothing is fetched or stored.
 */
package com.calbevel.telco.mvp.model.networktopology

import com.android.dmkmodule.models.response.RouterClassModel
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.networktopology.NetworkMapAllSubPresenter
import javax.inject.Inject

class NetworkMapSubModel @Inject constructor() : BaseModel<NetworkMapAllSubPresenter>() {

    fun getRouterClass(routerClassModel: RouterClassModel) {
        if (presenter != null)
            presenter!!.showRouterModel(routerClassModel)
    }

}
