/*
 * Stops the immediate parent from intercepting the touch stream, and returns false so the event is
 * not consumed here.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.view.MotionEvent
import android.view.View

class ShowHideTouchListener : View.OnTouchListener {

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {

        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
