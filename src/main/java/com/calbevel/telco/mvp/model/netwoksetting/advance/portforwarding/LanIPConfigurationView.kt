/*
 * Declares the callbacks a screen implements to receive UI changes, tagged success or error
 * results, and clicks or swipes at a list position.
 */
package com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding

import com.calbevel.telco.mvp.view.BaseView

interface LanIPConfigurationView : BaseView {

    fun uiChanges()

    fun showResponse(response: Any?, apiType: String)

    fun showErrorResponse(response: String, apiType: String, errorCodes: String)

    fun onClickPosition(position: Int, type: String)
    fun OnSwipeChange(position: Int, type: String)

}
