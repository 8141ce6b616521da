package com.calbevel.telco.ui.listeners

/**
 * Reports a selected position and whether the next button should be enabled.
 */
interface LastItemSelectedListner {
    fun selPosition(position : Int)
    fun enableNextButton(isEnable : Boolean)
}
