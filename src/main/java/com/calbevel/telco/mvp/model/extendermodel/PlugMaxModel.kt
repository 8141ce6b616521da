/*
 * Injectable model with no members of its own, tied through BaseModel to PlugMaxPresenter.
 */
package com.calbevel.telco.mvp.model.extendermodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.PlugMaxPresenter

import javax.inject.Inject

class PlugMaxModel @Inject constructor() : BaseModel<PlugMaxPresenter>() {

}
