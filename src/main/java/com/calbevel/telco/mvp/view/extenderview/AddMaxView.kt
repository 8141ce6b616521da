/*
 * Declares callbacks for a five-string connection check, network-map results, a popup, and
 * troubleshooting buttons and errors.
 */
package com.calbevel.telco.mvp.view.extenderview

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.telco.models.TroubleshootSteps
import com.calbevel.telco.mvp.view.BaseView

interface AddMaxView : BaseView {
    fun checkForBSSIDConnection(serviceKey:String, charactersticKey: String, recoveryKey:String, errorKey:String, lastCall:String)
    fun showResponse(response: NetWorkMapAllResponse)
    fun handlePopup()
    fun handleButtonVisible(retryName: String, troubleShootName: String,troubleShootobj: TroubleshootSteps)
    /**
     * errorDesc is a MutableList, so the implementer receives the caller's list reference and can
     * change it.
     */
    fun errorDetail( title:String, errorDesc: MutableList<String>, desc:String, troubleShootobj: TroubleshootSteps, errorCode:String)
}
