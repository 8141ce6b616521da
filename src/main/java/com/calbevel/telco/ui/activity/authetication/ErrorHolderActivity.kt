/*
 * Hosts one error fragment in the container and passes the extras that started this activity on as
 * that fragment's arguments.
 */
package com.calbevel.telco.ui.activity.authetication

import android.os.Bundle

import com.calbevel.telco.R
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.ui.fragment.ErrorHolderFragment
import com.calbevel.telco.ui.listeners.navigation.ErrorHoldingListner

class ErrorHolderActivity : BaseActivity(), ErrorHoldingListner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.auth_error_holder_activity, "")
        val intent = getIntent()
        val data = intent.extras
        val fragment = ErrorHolderFragment()
        fragment.arguments = data
        // After recreation the fragment manager restores the fragment that is already there, so a
        // new one is added and put on the back stack only on first creation.
        if (savedInstanceState == null) {
            showAndAddFragmentToBackStack(fragment, R.id.container)
        }
    }
}
