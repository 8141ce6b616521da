/*
 * Parental-control screen contract on top of BaseView: a UI update from a device-count string, a
 * pause-all action, and API results or errors tagged by API type.
 */
package com.calbevel.telco.mvp.view.parentalcontrol

import com.calbevel.telco.mvp.view.BaseView

interface ParentalControlView : BaseView {
    fun uiChanges(deviceSize: String)
    fun pauseInternetForAllDevices()
    fun showResponse(response: Any?, apiType: String)
    fun showErrorResponse(response: String, apiTag: String, errorCode: String)
}
