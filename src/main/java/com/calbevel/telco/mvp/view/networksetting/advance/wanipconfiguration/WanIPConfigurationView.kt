/*
 * Receives nullable Any results keyed by apiType, errors with a type and code, and a warning that
 * gets the full WANRequest.
 */
package com.calbevel.telco.mvp.view.networksetting.advance.wanipconfiguration

import com.android.dmkmodule.models.request.WANRequest
import com.calbevel.telco.mvp.view.BaseView

interface WanIPConfigurationView : BaseView
{
    fun showResponse(response: Any?, apiType : String)
    fun showErrorResponse(response: String, apiType: String, errorCode : String)
    fun warningAlert(wanRequest: WANRequest)
}
