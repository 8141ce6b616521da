/*
 * Callback contract for passing a selected position back to a listener.
 */
package com.calbevel.telco.ui.customviews.finalCarouselDemo

interface HandleIndex {
    fun reflectIndex(position: Int)
}
