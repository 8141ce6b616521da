/*
 * Declares what a dashboard host must do for its screens. It swaps in DaggerFragment instances in
 * three back-stack modes, toggles the bottom bar, and surfaces popups, permission requests and
 * error messages.
 */
package com.calbevel.telco.ui.listeners.navigation

import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.listeners.BaseNavigationListener

interface DashboardNavigationListener : BaseNavigationListener {
    fun loadFragmentReplace(loadFragment: DaggerFragment)
    fun loadFragmentAdd(loadFragment: DaggerFragment)
    fun loadFragmentwithoutStack(loadFragment: DaggerFragment)
    fun handleBottomBar(isVisible: Boolean)
    fun handleTheAddExtenderPopup()
    fun onHandleReadStoragePermission()
    fun showLCAModule()
    fun showErrorMessage(visible: Int, errorMessage: String, errorClickAction:String)
}
