/*
 * Declares two no-argument callbacks and extends no base view, so nothing else is required.
 */
package com.calbevel.telco.mvp.view.dashborad

interface RatView {
     fun updateRATView()
    fun networkCheck()

}
