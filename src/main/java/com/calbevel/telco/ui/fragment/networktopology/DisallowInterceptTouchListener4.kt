/*
 * Asks the parent to leave each touch to this view; returning false keeps normal handling, and a
 * null view throws.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.view.MotionEvent
import android.view.View

class DisallowInterceptTouchListener4:View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
