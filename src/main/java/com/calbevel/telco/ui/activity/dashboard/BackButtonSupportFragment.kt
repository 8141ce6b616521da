package com.calbevel.telco.ui.activity.dashboard

/**
 * A dashboard fragment that handles the back press itself. DashboardActivity asks the fragment on
 * top of the back stack first.
 */
interface BackButtonSupportFragment {
    /**
     * Returns true when the press was consumed; false lets the activity handle it.
     */
    fun onBackPressed(): Boolean
}
