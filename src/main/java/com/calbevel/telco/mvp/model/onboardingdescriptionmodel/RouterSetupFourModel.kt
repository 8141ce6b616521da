/*
 * Ties BaseModel to RouterSetupFourPresenter for injection; the class adds no fields or behaviour
 * of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupFourPresenter
import javax.inject.Inject

class RouterSetupFourModel @Inject constructor() :
    BaseModel<RouterSetupFourPresenter>()
