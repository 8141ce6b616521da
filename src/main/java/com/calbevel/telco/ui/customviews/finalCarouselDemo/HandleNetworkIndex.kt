/*
 * Callback contract for passing a selected network position to a listener.
 */
package com.calbevel.telco.ui.customviews.finalCarouselDemo

interface HandleNetworkIndex {
    fun reflectNetworkIndex(position: Int)
}
