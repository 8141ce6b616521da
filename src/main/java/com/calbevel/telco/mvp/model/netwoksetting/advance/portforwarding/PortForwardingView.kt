/*
 * Screen contract: the presenter delivers results and errors through showResponse and
 * showErrorResponse, tagged by apiType.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding

import com.calbevel.telco.mvp.view.BaseView

interface PortForwardingView:BaseView {
    fun uiChange()
    fun onClickPosition(position:Int,type:String)
    fun showErrorResponse(response:String,apiType: String,errorCode:String)
    fun showResponse(response: Any?, apiType: String)
}
