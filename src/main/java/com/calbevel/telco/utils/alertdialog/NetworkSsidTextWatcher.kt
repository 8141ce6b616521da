/*
 * Checks the network name again on every edit by calling ValidationUtil.isSSIDValid with the field
 * and its error TextView. Its result is dropped. The EditText already holds the new text when
 * onTextChanged runs.
 */
package com.calbevel.telco.utils.alertdialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.calbevel.telco.utils.ValidationUtil

class NetworkSsidTextWatcher(private val networkNameEdt: EditText, private val networkSsidError: TextView) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, position: Int, start: Int, count: Int) {
        ValidationUtil.isSSIDValid(networkNameEdt.context, networkNameEdt, networkSsidError)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {

    }

}
