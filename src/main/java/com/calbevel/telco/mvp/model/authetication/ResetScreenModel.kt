/*
 * Injectable model for ResetScreenPresenter, adding no members to what BaseModel supplies.
 */
package com.calbevel.telco.mvp.model.authetication

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.authetication.ResetScreenPresenter
import javax.inject.Inject

class ResetScreenModel @Inject constructor() : BaseModel<ResetScreenPresenter>() {
}
