/*
 * Dismisses the dialog passed in whenever the attached view is clicked.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View

class EditNameCancelClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
