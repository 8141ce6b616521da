/*
 * Hosts TroubleShootFragment inside the sign-in layout and title, logs its creation, and finishes
 * instead of popping its first fragment.
 */
package com.calbevel.telco.ui.activity

import android.os.Bundle
import com.calbevel.telco.R
import com.calbevel.telco.ui.fragment.authentication.TroubleShootFragment
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil

class TroubleShootActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(
            savedInstanceState,
            R.layout.signin_activity,
            getString(R.string.signin_title)
        )
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "OnCreateSignIn Screen");
        ArrisLog.saveLog(TagUtil.shortFrom(this), "OnCreate", "SignIn Screen")
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null)
            showAndAddFragmentToBackStack(TroubleShootFragment(), R.id.container)
    }

    override fun onBackPressed() {
        // With one back-stack entry or none, the activity finishes rather than popping down to an
        // empty container.
        if (supportFragmentManager.backStackEntryCount > 1)
            super.onBackPressed()
        else finish()
    }
}
