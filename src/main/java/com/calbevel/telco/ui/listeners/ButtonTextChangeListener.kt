/*
 * Watches an input field and tells a callback after each change whether the text is now non-empty
 * or empty.
 */
package com.calbevel.telco.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class ButtonTextChangeListener(var btnSubmit: Button, var callBack: CallBack) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

        // Whitespace counts as filled: " " goes to afterFill, and only a zero-length value goes to
        // onEmpty.
        if (s.toString().length != 0) {
            callBack?.afterFill(s.toString())
        }else{
            callBack?.onEmpty()
        }
    }

    interface CallBack{
        fun afterFill(value: String)
        fun onEmpty()
    }
}
