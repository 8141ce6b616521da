/*
 * Keeps a character counter in step with the name field and colours it to show whether the current
 * length is allowed. Both filled-in callbacks read the length from the EditText itself rather than
 * from the callback arguments.
 */
package com.calbevel.telco.utils.alertdialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication

class EditNameTextWatcher(private val dialogTextLength: TextView, private val dialogEditText: EditText) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        // Colour rule: lengths 1 to 20 get the normal colour. An empty field or more than 20
        // characters turns red; for example, 21 characters is red.
        dialogTextLength.text = java.lang.String.format(TelcoApplication.requireForegroundActivity.getString(R.string.char_length),dialogEditText.text.length)
        if (dialogEditText.text.length <= 20 && dialogEditText.text.isNotEmpty()) {
            dialogTextLength.setTextColor(TelcoApplication.requireForegroundActivity.resources.getColor(R.color.textDarkGrayHeaderBold))
        } else {
            dialogTextLength.setTextColor(TelcoApplication.requireForegroundActivity.resources.getColor(R.color.textRed))
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // This shows the length before the pending edit, and afterTextChanged then replaces it
        // with the new length.
        dialogTextLength.text = java.lang.String.format(TelcoApplication.requireForegroundActivity.getString(R.string.char_length),dialogEditText.text.length)
    }

    override fun onTextChanged(text: CharSequence?, position: Int, start: Int, count: Int) {

    }
}
