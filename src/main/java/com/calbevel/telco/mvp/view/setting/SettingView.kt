/*
 * Settings screen contract on top of BaseView: API results or errors tagged by API type, plus a
 * request to clear shown details.
 */
package com.calbevel.telco.mvp.view.setting

import com.calbevel.telco.mvp.view.BaseView

interface SettingView : BaseView {
    fun showErrorResponse(response: String, apiType: String, errorCode: String)
    fun showResponse(response: Any?, apiType: String)
    fun clearDetails()
}
