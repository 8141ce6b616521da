/*
 * Receives a clicked position, nullable Any results keyed by apiType, and errors with a type and
 * code.
 */
package com.calbevel.telco.mvp.view.networksetting.advance.timezone

import com.calbevel.telco.mvp.view.BaseView

interface TimeZoneSettingView : BaseView {
    fun onClickPosition(position: Int)
    fun showResponse(response: Any?, apiType : String)
    fun showErrorResponse(response: String, apiType: String, errorCode : String)
}
