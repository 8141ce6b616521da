/*
 * Declares the onboarding host's navigation contract. It covers loading fragments with or without
 * back stack, reusing cached fragments by name, tracking the current and last fragment, and
 * showing progress and error screens or dialogs.
 */
package com.calbevel.telco.ui.listeners.navigation

import androidx.fragment.app.Fragment
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.listeners.BaseNavigationListener

interface OnboardingNavigationListener : BaseNavigationListener {
    fun loadFragment(nextFragment: DaggerFragment,isBackstack: Boolean)
    fun loadFragmentFromBackstack(nextFragment: DaggerFragment)
    fun loadCachedFragment(fragName: String)
    /**
     * Overload that also receives a Fragment alongside the name, so implementers must provide both
     * signatures.
     */
    fun loadCachedFragment(fragName: String,nextFragment: Fragment)
    fun showAnimatedProgressBar(isVisible: Boolean)
    fun switchToErrorScreen(errorCode: String, errorTitle: String)
    fun handleLastFragment(lastFragment : Fragment)
    fun setCurrentFragment(currentFragment: Fragment)
    fun registerBleReceiver()
    /**
     * listner is nullable, so implementers must handle a null AlertdialogListner.
     */
    fun showErroAlertDialog(title: String,description: String,button : String,tag:String,fragmentTag: String,negativeButton:String,listner: AlertdialogListner?)
}
