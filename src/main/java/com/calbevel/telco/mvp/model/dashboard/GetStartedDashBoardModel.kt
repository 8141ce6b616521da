/*
 * Injectable model with no members of its own, tied through BaseModel to
 * GetStartedDashBoardPresenter.
 */
package com.calbevel.telco.mvp.model.dashboard

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.dashboard.GetStartedDashBoardPresenter

import javax.inject.Inject

class GetStartedDashBoardModel @Inject constructor() : BaseModel<GetStartedDashBoardPresenter>() {

}
