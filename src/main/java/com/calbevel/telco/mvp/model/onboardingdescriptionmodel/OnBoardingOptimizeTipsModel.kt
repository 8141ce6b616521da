/*
 * Ties BaseModel to OnBoardingOptimizeTipsPresenter for injection; the class adds no fields or
 * behaviour of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingOptimizeTipsPresenter
import javax.inject.Inject

class OnBoardingOptimizeTipsModel @Inject constructor() : BaseModel<OnBoardingOptimizeTipsPresenter>()
