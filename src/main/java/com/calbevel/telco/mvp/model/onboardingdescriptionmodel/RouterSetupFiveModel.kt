/*
 * Ties BaseModel to RouterSetupFivePresenter for injection; the class adds no fields or behaviour
 * of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupFivePresenter
import javax.inject.Inject

class RouterSetupFiveModel @Inject constructor() :
    BaseModel<RouterSetupFivePresenter>()
