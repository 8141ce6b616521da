/*
 * Ties BaseModel to OnBoardingNetworkSelectionPresenter for injection; the class adds no fields or
 * behaviour of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingNetworkSelectionPresenter
import javax.inject.Inject

class OnBoardingNetworkSelectionModel @Inject constructor() :
    BaseModel<OnBoardingNetworkSelectionPresenter>()
