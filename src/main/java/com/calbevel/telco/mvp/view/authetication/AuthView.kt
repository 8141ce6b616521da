/*
 * Declares callbacks for connection outcomes, home navigation, retry and troubleshoot buttons,
 * stored router data and errors.
 */
package com.calbevel.telco.mvp.view.authetication

import com.calbevel.telco.database.entity.RouterInfoDB
import com.calbevel.telco.mvp.view.BaseView

interface AuthView : BaseView {
    fun showNetWorkErrors(errorMessage: String)
    fun connectfailure()
    fun connectfailuremanual()
    fun connectsuccess()
    fun validatenewnetwork()
    fun homeScreenNavigation()

    fun handleButtonVisible(retryName: String, isRetryVisile: Boolean, troubleShootName:String, istroubleShoot:Boolean)
    /**
     * This is the only member here that returns data, so the implementer supplies the stored
     * router records.
     */
    fun homeScreenDBDetails(): ArrayList<RouterInfoDB>
    fun errorDetail(title:String, errorDesc: List<String>?, desc:String, errorCode:String)
    fun displayError(errorMessage: String)
}
