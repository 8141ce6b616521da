/*
 * On each touch, asks the root view's parent to stop intercepting touches, returning false so the
 * touched view still handles it.
 */
package com.calbevel.telco.ui.fragment.dashboard

import android.view.MotionEvent
import android.view.View

class SetupViewsParentTouchListener : View.OnTouchListener {

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {

        val rootView = v!!.rootView
        rootView.parent.requestDisallowInterceptTouchEvent(true)

        return false
    }
}
