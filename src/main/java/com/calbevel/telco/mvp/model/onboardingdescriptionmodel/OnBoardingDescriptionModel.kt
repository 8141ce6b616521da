/*
 * Ties BaseModel to OnBoardingDescriptionPresenter for injection; the class adds no fields or
 * behaviour of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingDescriptionPresenter
import javax.inject.Inject

class OnBoardingDescriptionModel @Inject constructor() :
    BaseModel<OnBoardingDescriptionPresenter>()
