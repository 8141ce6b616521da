/*
 * Injectable model for TroubleShootPresenter from the dashboard presenter package, adding nothing
 * to BaseModel.
 */
package com.calbevel.telco.mvp.model.authetication

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.dashboard.TroubleShootPresenter
import javax.inject.Inject

class TroubleShootModel @Inject constructor() : BaseModel<TroubleShootPresenter>() {
}
