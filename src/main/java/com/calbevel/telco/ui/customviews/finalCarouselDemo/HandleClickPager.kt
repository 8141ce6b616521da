/*
 * Callback contract that lets a component ask its owner to close a pager.
 */
package com.calbevel.telco.ui.customviews.finalCarouselDemo

interface HandleClickPager {
    fun closePager()
}
