/*
 * Model class injected for ConnecttoWifiPresenter; all behaviour comes from BaseModel, none is
 * added here.
 */
package com.calbevel.telco.mvp.model.authetication

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.authetication.ConnecttoWifiPresenter
import javax.inject.Inject

class ConnecttoWifiModel @Inject constructor() : BaseModel<ConnecttoWifiPresenter>() {
}
