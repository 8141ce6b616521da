/*
 * Checks the passphrase again on every edit by calling ValidationUtil.isPassphraseValid with the
 * field and its error TextView. Its Boolean result is dropped. By the time onTextChanged runs, the
 * EditText already holds the new text.
 */
package com.calbevel.telco.utils.alertdialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.calbevel.telco.utils.ValidationUtil

class NetworkPasswordTextWatcher(private val networkPasswordEdt: EditText, private val networkPasswordError: TextView) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, position: Int, start: Int, count: Int) {
        ValidationUtil.isPassphraseValid(networkPasswordEdt.context, networkPasswordEdt,  networkPasswordError)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {

    }

}
