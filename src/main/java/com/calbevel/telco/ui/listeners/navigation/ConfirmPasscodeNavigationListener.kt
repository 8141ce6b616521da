/*
 * Declares what a passcode-confirmation host must do: load from a Bundle, report success with a
 * key and integer device id, and show the dashboard or a dialog.
 */
package com.calbevel.telco.ui.listeners.navigation

import android.os.Bundle
import com.calbevel.telco.ui.listeners.BaseNavigationListener

interface ConfirmPasscodeNavigationListener: BaseNavigationListener {
    fun loadConfirmPasscode(bundle: Bundle)
    fun ConfirmationSuccess(key_deviceId: String, value_deviceId: Int)
    fun showDashboard()
    fun showDialog()
}
