package com.calbevel.telco.ui.listeners.navigation

import android.os.Bundle
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.listeners.BaseNavigationListener

/**
 * Declares the navigation callbacks an auth flow host must implement. They span terms, passcode
 * confirmation, device and network-setting screens, and the dashboard. The interface holds no
 * state and sets no call order.
 */
interface AuthNavigationListener: BaseNavigationListener {
    fun loadFragment(loadFragment: DaggerFragment, stack: Boolean)
    fun showTermsScreen()
    fun showConfirmPasscode(type: Int)
    fun gotoDashboard(networkdetails: Bundle)
    /**
     * Redeclared without a body, so every implementer must supply showHome even if
     * BaseNavigationListener gives it a default.
     */
    override fun showHome()
    fun showgetStartedScreen()
    fun showLcaErrorScreen()
    fun shownetworksettingScreen(fronthauldetails: FrontHaulWiFiResponseModel, deviceinfo: DeviceInfoBaseModel)
    fun showLcaResponse()
    fun showdevicescreen()
    fun showsigninScreen()
    fun showselectnetworkscreen()
}
