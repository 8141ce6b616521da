/*
 * Links CheckOBAConnTypeModel to CheckOBAConnTypeView; both login callbacks are overridden with
 * empty bodies, so login results are ignored.
 */
package com.calbevel.telco.mvp.presenter

import com.calbevel.telco.mvp.model.CheckOBAConnTypeModel
import com.calbevel.telco.mvp.view.CheckOBAConnTypeView

class CheckOBAConnTypePresenter : BasePresenter<CheckOBAConnTypeModel, CheckOBAConnTypeView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {

    }

    override fun showLoginErrorResponse(response: String) {

    }
}
