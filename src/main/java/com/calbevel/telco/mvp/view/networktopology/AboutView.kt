/*
 * Receives login results, API results and nullable errors, plus network-map or string responses
 * through a showResponse overload chosen by argument type.
 */
package com.calbevel.telco.mvp.view.networktopology

import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.calbevel.telco.mvp.view.BaseView

interface AboutView : BaseView {
    fun showLoginResponse(response: Any?)
    fun showApiResponse(response: Any)
    fun showAPiErrorResponse(response: Any?)
    fun showResponse(response: NetWorkMapAllResponse)
    fun showResponse(response: String)


}
