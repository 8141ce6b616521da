/*
 * On every touch, the parent is told not to steal the gesture; false passes the event on.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.view.MotionEvent
import android.view.View

class DisallowInterceptTouchListener3:View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
