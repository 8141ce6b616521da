/*
 * Keeps at most one progress dialog in a shared singleton field and shows or hides it on request.
 * Showing first dismisses any visible instance, so repeated show calls replace the dialog rather
 * than stack it. Requests are ignored unless the context is an Activity that is not finishing.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.calbevel.telco.R

object ProgressDialogUtil {
    /**
     * Survives across calls; only displayProgressDialog assigns it, and a dismiss clears it to
     * null.
     */
    private var progressDialog: Dialog? = null

    fun displayAndDismissProgressDialog(visible: Boolean, context: Context) {
        // A non-Activity context casts to null, and null == false is false, so both show and hide
        // requests do nothing.
        if ((context as? Activity)?.isFinishing == false) {
            if (visible) {
                displayProgressDialog(context)
            } else {
                dismissProgressDialog()
            }
        }
    }

    private fun displayProgressDialog(context: Context) {
        dismissProgressDialog()
        progressDialog = Dialog(context)
        progressDialog?.setCancelable(false)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.progress_layout)
        // A transparent window background leaves only the layout's own content visible.
        progressDialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        progressDialog?.setTitle("loading")
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        // A dialog that exists but is not showing keeps its reference until the next display
        // replaces it.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }


}
