/*
 * Declares sign-in and passcode callbacks and, unlike its siblings, does not extend
 * BaseNavigationListener.
 */
package com.calbevel.telco.ui.listeners.navigation

interface RegistrationNavigationListener {
    fun showSignIn()
    fun showConfirmPasscode()
}
