/*
 * Each touch asks the view's direct parent not to intercept; returning false lets the view handle
 * the event itself.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.view.MotionEvent
import android.view.View

class ShowHideNetworkTouchListener : View.OnTouchListener {

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {

        v!!.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
