/*
 * Delivers Any results tagged by apiType and apiTag, errors with string codes, toggle changes,
 * success and integer Wi-Fi errors.
 */
package com.calbevel.telco.mvp.view.networksetting

import com.calbevel.telco.mvp.view.BaseView

interface NetworkSettingView : BaseView {
    fun showResponse(response: Any, apiType: String, apiTag:String)
    fun showErrorResponse(response: String, apiType:String, errorCode:String)
    fun uiChanges(type: String, checked: Boolean)
    fun showNetworkSuccess()
    fun registeringWifiError(error: Int)
}
