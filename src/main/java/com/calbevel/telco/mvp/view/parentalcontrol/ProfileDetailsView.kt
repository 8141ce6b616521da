/*
 * Callbacks to delete, or toggle the selection of, the device at a list position.
 */
package com.calbevel.telco.mvp.view.parentalcontrol

interface ProfileDetailsView {
    fun deleteDevice(position: Int)
    fun deviceSelected(pos: Int, isChecked: Boolean)
}
