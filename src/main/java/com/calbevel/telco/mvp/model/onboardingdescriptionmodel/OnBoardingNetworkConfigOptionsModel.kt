/*
 * Ties BaseModel to OnBoardingNetworkConfigOptionsPresenter for injection; the class declares no
 * fields or methods of its own.
 */
package com.calbevel.telco.mvp.model.onboardingdescriptionmodel

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.onboardingdescriptionpresenter.OnBoardingNetworkConfigOptionsPresenter
import javax.inject.Inject

class OnBoardingNetworkConfigOptionsModel @Inject constructor() :
    BaseModel<OnBoardingNetworkConfigOptionsPresenter>()
