/*
 * Delivers results as non-null Any plus an apiType string, and delivers errors as strings.
 */
package com.calbevel.telco.mvp.view.guestnetwork

import com.calbevel.telco.mvp.view.BaseView

interface GuestNetworkView : BaseView
{
    fun showErrorResponse(response: String)
    fun showResponse(response: Any, apiType: String)
    fun uiChanges(type: String)

}
