/*
 * Empty injectable model typed to WelcomeScreenPresenter; everything it offers comes from
 * BaseModel.
 */
package com.calbevel.telco.mvp.model.authetication

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.WelcomeScreenPresenter
import javax.inject.Inject

class WelcomeScreenModel @Inject constructor() : BaseModel<WelcomeScreenPresenter>() {


}
