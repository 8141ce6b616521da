package com.calbevel.telco.ui.listeners

/**
 * Callback for reporting which device type position a user selected.
 */
interface DeviceTypeSelected {

    fun onItemSelected(position : Int)
}
