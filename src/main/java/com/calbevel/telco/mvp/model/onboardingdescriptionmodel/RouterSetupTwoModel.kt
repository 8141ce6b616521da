/*
 * Ties BaseModel to RouterSetupTwoPresenter for injection; the class adds no fields or behaviour
 * of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupTwoPresenter
import javax.inject.Inject

class RouterSetupTwoModel @Inject constructor() :
    BaseModel<RouterSetupTwoPresenter>()
