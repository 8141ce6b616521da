/*
 * Injectable model typed to AutoConnectToWiFiPresenter, adding nothing to BaseModel.
 */
package com.calbevel.telco.mvp.model

import com.calbevel.telco.mvp.presenter.AutoConnectToWiFiPresenter
import javax.inject.Inject

class AutoConnectToWiFiModel @Inject constructor() : BaseModel<AutoConnectToWiFiPresenter>() {
}
