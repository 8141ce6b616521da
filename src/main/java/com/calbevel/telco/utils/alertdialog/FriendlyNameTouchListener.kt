/*
 * Does not consume the touch, so normal touch handling carries on.
 */
package com.calbevel.telco.utils.alertdialog

import android.view.MotionEvent
import android.view.View

class FriendlyNameTouchListener : View.OnTouchListener{
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        return false
    }
}
