/*
 * Declares the navigation calls screens make on their host: launching activities, going back, and
 * moving between sign-in, registration, onboarding, dashboard, network map, help and terms
 * screens. Typed views such as forDashboard cast the same object to a narrower listener, so one
 * implementer serves every role.
 */
package com.calbevel.telco.ui.listeners

import android.os.Bundle
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.listeners.navigation.AuthNavigationListener
import com.calbevel.telco.ui.listeners.navigation.ConfirmPasscodeNavigationListener
import com.calbevel.telco.ui.listeners.navigation.DashboardNavigationListener
import com.calbevel.telco.ui.listeners.navigation.NetworkMapNavigationListener
import com.calbevel.telco.ui.listeners.navigation.OnboardingNavigationListener
import com.calbevel.telco.ui.listeners.navigation.RegistrationNavigationListener

interface BaseNavigationListener {
    fun addSatellite(activity: Class<*>, bundle: Bundle?)
    fun backPress()
    fun doBLEOnboarding()
    fun showSign()
    fun showHome()
    fun showRegistration()
    fun showTroubleShootProblem(message: String)

    fun showAuth()
    /**
     * Each of these getters casts this. An implementer that lacks the target interface throws
     * ClassCastException at first access, not at compile time.
     */
    val forAuth: AuthNavigationListener
        get() = this as AuthNavigationListener
    val forRegistration: RegistrationNavigationListener
        get() = this as RegistrationNavigationListener
    val forDashboard: DashboardNavigationListener
        get() = this as DashboardNavigationListener
    val forConfirmPassCode: ConfirmPasscodeNavigationListener
        get() = this as ConfirmPasscodeNavigationListener
    val fornetworkMap: NetworkMapNavigationListener
        get() = this as NetworkMapNavigationListener
    val onboardingNavigationListener: OnboardingNavigationListener
        get() = this as OnboardingNavigationListener
    fun shoNetworkMap()
    fun showHelpSettings()
    fun showTermsOfUse()

    /**
     * Passes the failing service, code, type, recovery and screen details to the host, along with
     * the fragment that raised the error.
     */
    fun displayError(
        errorService: String, errorCode: String, fragment: DaggerFragment, errorType: String,
        recovery: String, customMessage: String, request: String,
        screenType: String
    )
}
