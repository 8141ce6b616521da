/*
 * Declares the splash exits: passcode confirmation with an integer status code, or onboarding.
 */
package com.calbevel.telco.ui.listeners.navigation

import com.calbevel.telco.ui.listeners.BaseNavigationListener

interface SplashNavigationListener : BaseNavigationListener {
    fun showConfirmPasscode(stat_code: Int)
    fun showOnBoarding()
}
