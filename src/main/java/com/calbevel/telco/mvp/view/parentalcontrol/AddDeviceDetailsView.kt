/*
 * Callback that reports the device at a list position being checked or unchecked.
 */
package com.calbevel.telco.mvp.view.parentalcontrol

interface AddDeviceDetailsView {
    fun deviceSelected(pos: Int, isChecked: Boolean)
}
