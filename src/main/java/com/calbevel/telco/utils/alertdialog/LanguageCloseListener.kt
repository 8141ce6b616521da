package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.calbevel.telco.ui.activity.authetication.SplashActivity

/**
 * The close icon of the first-run language dialog: no language is stored and the start goes on
 * to the terms screen.
 */
class LanguageCloseListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
        (context as SplashActivity).showterms()
    }
}
