/*
 * Lets a hosting activity return the fragment it is currently showing, or null.
 */
package com.calbevel.telco.mvp.view

import androidx.fragment.app.Fragment

interface BaseActivityView {
    fun getCurrentFragment(): Fragment?

}
