/*
 * Stops the touched view's ancestors from intercepting its touch gestures.
 */
package com.calbevel.sbc.ui.fragment.networktopology

import android.view.MotionEvent
import android.view.View

object SetupViewsTouchListener3: View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        view!!.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event for the view's own handling.
        return false
    }
}
