/*
 * Receives login and API results, three typed showResponse overloads, a friendly-name update and
 * three filter callbacks.
 */
package com.calbevel.telco.mvp.view.networktopology

import com.android.cloudmodule.eco.requests.EcoAddUpdateFriendlyName
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.models.response.OfflineDevicesResponse
import com.calbevel.telco.mvp.view.BaseView

interface RouterMapView:BaseView {

    fun showLoginResponse(response: Any?)
    fun showApiResponse(response: Any)
    fun showAPiErrorResponse(response: Any?)
    /**
     * The overload called depends on the static type of the argument: network map, String or
     * offline devices.
     */
    fun showResponse(response: NetWorkMapAllResponse)
    fun showResponse(response: String)
    fun showResponse(response: OfflineDevicesResponse)
    fun nameUpdated(userInfoParams: EcoAddUpdateFriendlyName)
    fun filterbydevicetypeview()

    fun filterbyrateview()

    fun filterbyextendertypeview()


}
