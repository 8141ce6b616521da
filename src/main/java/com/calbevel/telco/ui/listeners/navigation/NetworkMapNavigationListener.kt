/*
 * Adds a single showNetworkMap callback on top of BaseNavigationListener.
 */
package com.calbevel.telco.ui.listeners.navigation

import com.calbevel.telco.ui.listeners.BaseNavigationListener

interface NetworkMapNavigationListener : BaseNavigationListener {
    fun showNetworkMap()
}
