/*
 * Each touch asks the root view's parent not to intercept further touches; returning false leaves
 * the event for the touched view.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.view.MotionEvent
import android.view.View

class SetupViewsRootTouchListener : View.OnTouchListener {

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {

        val rootView = v!!.rootView
        rootView.parent.requestDisallowInterceptTouchEvent(true)

        return false
    }
}
