/*
 * Links ErrorHolderModel to ErrorHolderView; both login callbacks are overridden with empty
 * bodies, so login results are ignored.
 */
package com.calbevel.telco.mvp.presenter

import com.calbevel.telco.mvp.model.ErrorHolderModel
import com.calbevel.telco.mvp.view.authetication.ErrorHolderView

class ErrorHolderPresenter : BasePresenter<ErrorHolderModel, ErrorHolderView>() {
    override fun showLoginResponse(response: Any?, apiType: String) {

    }

    override fun showLoginErrorResponse(response: String) {
    }
}
