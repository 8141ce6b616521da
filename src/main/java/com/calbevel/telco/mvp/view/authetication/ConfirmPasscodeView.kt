/*
 * Declares callbacks for UI and text updates, email display, resend success, timer removal,
 * buttons and errors.
 */
package com.calbevel.telco.mvp.view.authetication

import com.calbevel.telco.mvp.view.BaseView

interface ConfirmPasscodeView : BaseView {
    fun updateUI(value: Int)
    fun homeScreenNavigation()
    fun setErrorKey(key: Int)
    fun updateEdittext(value: String)
    fun upateEmailId(value: String)
    fun handleResentCodeSuccess()
    fun removeTimmer()
    /**
     * Both button names are nullable here, so implementers must handle a missing label.
     */
    fun handleButtonVisible(retryName:String?, isRetryVisile:Boolean, troubleShootName:String?, istroubleShoot:Boolean)
    fun errorDetail(title: String, errorDesc: ArrayList<String>, desc: String, errorCode:String)
    fun displayError(errorMessage: String)
}
