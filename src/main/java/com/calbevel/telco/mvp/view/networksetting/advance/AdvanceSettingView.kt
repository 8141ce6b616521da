package com.calbevel.telco.mvp.view.networksetting.advance

import com.calbevel.telco.mvp.view.BaseView

/**
 * Results arrive as nullable Any with an apiType string, and errors arrive as plain strings.
 */
interface AdvanceSettingView : BaseView {
    fun showResponse(response: Any?, apiType : String)
    fun showErrorResponse(response: String)
}
