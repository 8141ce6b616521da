/*
 * Two string callbacks keep general error messages separate from network error messages.
 */
package com.calbevel.telco.mvp.view.authetication

import com.calbevel.telco.mvp.view.BaseView

interface RegistrationView : BaseView {

    fun displayError(errorMessage:String)
    fun showNetWorkErrors(errorMessage: String)
}
