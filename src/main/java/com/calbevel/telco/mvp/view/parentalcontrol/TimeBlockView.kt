/*
 * Callbacks to delete, edit or pause the time block at a list position.
 */
package com.calbevel.telco.mvp.view.parentalcontrol

interface TimeBlockView {
    fun deleteTimeBlock(position: Int)
    fun editTimeBlock(position: Int)
    fun pauseTimeBlock(pos: Int, isChecked: Boolean)
}
