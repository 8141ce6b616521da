/*
 * Asks the touched view's parent not to intercept touches; returning false leaves the view
 * handling them.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.view.MotionEvent
import android.view.View

class DisallowInterceptTouchListener1:View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
