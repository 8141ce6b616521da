/*
 * Shows the onboarding description fragment at creation, and its fragments move forward by
 * replacing the container content. A back press either pops the stack or finishes the activity,
 * and it is ignored while the second add-extender screen is visible.
 */
package com.calbevel.telco.ui.activity.authetication

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.calbevel.telco.R
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.onBoardingDescription.OnBoardingDescriptionFragment
import com.calbevel.telco.ui.listeners.navigation.OnboardingNavigationListener
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil

/**
 * Most navigation callbacks are no-ops here; only loadFragment and loadFragmentFromBackstack change
 * the screen.
 */
class OnBoardingDescriptionActivity : BaseActivity(), OnboardingNavigationListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_onboarding_description)
        ArrisUtils.initializeErrorValues(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnCreate-OnBoardingDescriptionActivity")
        // No saved-state check is made, so the description fragment is shown on every creation,
        // including recreation.
        showFragment(OnBoardingDescriptionFragment(), R.id.container)
    }

    override fun loadFragment(loadFragment: DaggerFragment, isBackStack: Boolean) {
        // Replaces the container content and adds the change to the back stack only when the
        // caller asks for it.
        replaceSelfFragment(loadFragment, R.id.container, isBackStack)
    }

    override fun loadFragmentFromBackstack(loadFragment: DaggerFragment) {
        // Same as loadFragment, except the back stack is always used.
        replaceSelfFragment(loadFragment, R.id.container, true)
    }

    override fun loadCachedFragment(tag: String) {
    }

    override fun loadCachedFragment(tag: String, loadFragment: Fragment) {
    }

    override fun showAnimatedProgressBar(isVisible: Boolean) {
    }

    override fun showErroAlertDialog(
        title: String,
        description: String,
        buttonTitle: String,
        dialogTag: String,
        fragmentTag: String,
        negativeButtonTitle: String,
        listner: AlertdialogListner?
    ) {
    }

    override fun setCurrentFragment(fragmentToCall: Fragment) {
    }

    override fun switchToErrorScreen(key: String, message: String) {
    }

    fun handleOnboardingNavigation() {
    }

    override fun handleLastFragment(fragmentToCall: Fragment) {
    }

    override fun registerBleReceiver() {
    }

    /**
     * With more than one back-stack entry the stack is popped; otherwise the activity finishes. On
     * the second add-extender screen the press does nothing at all.
     */
    override fun onBackPressed() {
        if(!(getCurrentFragment() is AddExtenderScreen2Fragment)) {
            if (supportFragmentManager.backStackEntryCount > 1)
                super.onBackPressed()
            else
                finish()
        }
    }


}
