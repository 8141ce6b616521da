/*
 * Ties PermissionManagerModel to PermissionManagerView through BasePresenter's type parameters and
 * supplies the two required login-result callbacks.
 */
package com.calbevel.telco.mvp.presenter.authetication

import com.calbevel.telco.mvp.model.authetication.PermissionManagerModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.PermissionManagerView

class PermissionManagerPresenter : BasePresenter<PermissionManagerModel, PermissionManagerView>() {

    override fun showLoginResponse(response: Any?, apiType: String) {
        TODO("not implemented")
    }

    override fun showLoginErrorResponse(response: String) {
        TODO("not implemented")
    }

}
