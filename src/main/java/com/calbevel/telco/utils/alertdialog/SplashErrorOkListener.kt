package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.calbevel.telco.ui.activity.authetication.SplashActivity

/**
 * OK in the splash screen's "check your network and try again" dialog: it dismisses the dialog
 * and runs the start checks again.
 */
class SplashErrorOkListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
        (context as SplashActivity).showTermsScreen()
    }
}
