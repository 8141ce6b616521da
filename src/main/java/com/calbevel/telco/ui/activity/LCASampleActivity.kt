package com.calbevel.telco.ui.activity

import android.os.Bundle
import com.calbevel.telco.R
import com.calbevel.telco.ui.activity.dashboard.NetworkMapActivity
import com.calbevel.telco.ui.listeners.navigation.NetworkMapNavigationListener

class LCASampleActivity : BaseActivity(), NetworkMapNavigationListener {

    /**
     * Opening the network map is delegated to BaseActivity.showActivity.
     */
    override fun showNetworkMap() {
        showActivity(NetworkMapActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is resolved here and passed to the base layout overload.
        val title = getString(R.string.lca_module)
        super.onCreate(savedInstanceState, R.layout.activity_lca_sample, title)
    }
}
