package com.calbevel.telco.mvp.view.authetication

import com.calbevel.telco.mvp.view.BaseView

interface PermissionView : BaseView {
    /**
     * response is typed Any?, so implementers must check its runtime type before using it.
     */
    fun showResponse(response: Any?, apiType: String)
    fun showErrorResponse(response: String)
}
