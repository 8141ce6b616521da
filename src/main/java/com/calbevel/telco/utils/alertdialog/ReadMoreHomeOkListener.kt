package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.calbevel.telco.ui.activity.BaseActivity

/**
 * OK in the read-more dialog shown on the home screen, as after a language change: it dismisses
 * the dialog and starts the home screen anew, so it comes back in the stored language.
 */
class ReadMoreHomeOkListener(private val dialog: Dialog, private val context: Context) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
        (context as BaseActivity).showHome()
    }
}
