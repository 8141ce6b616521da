/*
 * Ties BaseModel to RouterSetupThreePresenter for injection; the class adds no fields or behaviour
 * of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupThreePresenter
import javax.inject.Inject

class RouterSetupThreeModel @Inject constructor() :
    BaseModel<RouterSetupThreePresenter>()
