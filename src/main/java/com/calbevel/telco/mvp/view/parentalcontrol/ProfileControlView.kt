/*
 * Callbacks to pause internet for, or select, the profile at a list position.
 */
package com.calbevel.telco.mvp.view.parentalcontrol

interface ProfileControlView {
    fun pauseInternetForParticularProfile(blockAll: String, position: Int)
    fun profileSelect(position: Int, buttonType: Boolean)
}
