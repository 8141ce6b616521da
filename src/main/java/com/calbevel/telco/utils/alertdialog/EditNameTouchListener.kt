package com.calbevel.telco.utils.alertdialog

import android.view.MotionEvent
import android.view.View

class EditNameTouchListener : View.OnTouchListener{
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        // Keeps the parent from taking over the touch so the view itself can scroll
        p0!!.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false
    }
}
