/*
 * Sends model results to the view: both login callbacks hide progress before passing on the
 * response or error. awsSignOut shows progress, then starts the model's sign-out.
 */
package com.calbevel.telco.mvp.presenter.authetication

import com.calbevel.telco.mvp.model.authetication.PermissionModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.authetication.PermissionView
import com.orhanobut.hawk.Hawk

class PermissionPresenter : BasePresenter<PermissionModel, PermissionView>() {
    fun showResponse(response: Any?, apiType: String) {
        view!!.showProgress(false)
        view!!.showResponse(response, apiType)
    }

    override fun showLoginResponse(response: Any?, apiType: String) {
        showResponse(response, apiType)
    }

    fun showErrorResponse(response: String) {
        view!!.showProgress(false)
        view!!.showErrorResponse(response)
    }

    override fun showLoginErrorResponse(response: String) {
        showErrorResponse(response)
    }

    fun awsSignOut() {
        view!!.showProgress(true)
        // Read without a default, so the user id can be null if the key was never stored.
        val userid = Hawk.get<String>("KEY_EMAIL_ID")
        model!!.signOut(userid)
    }
}
