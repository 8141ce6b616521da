/*
 * Stops the touched view's parent from intercepting the gesture, yet returns false so the view
 * still responds.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.view.MotionEvent
import android.view.View

class DisallowInterceptTouchListener2:View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
