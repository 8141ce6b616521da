/*
 * Ties BaseModel to RouterSetupPresenter for injection; the class adds no fields or behaviour of
 * its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.RouterSetupPresenter
import javax.inject.Inject

class RouterSetupModel @Inject constructor() :
    BaseModel<RouterSetupPresenter>()
