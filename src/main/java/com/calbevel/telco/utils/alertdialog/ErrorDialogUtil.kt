/*
 * Shows a modal error popup from the error_dialog layout, with the given message under a fixed
 * alert header and a single OK action.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.calbevel.telco.R

class ErrorDialogUtil {

    fun errorDialog(errorMessage: String, context: Context) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        // Not cancelable, so back presses and outside taps do nothing; only the OK text or the
        // close image dismiss it.
        dialog.setCancelable(false)
        // Each id must exist in error_dialog, or the property writes below throw on a null view.
        val error_header_dialog = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val error_description = dialog.findViewById<TextView>(R.id.error_description)
        val ok_dialog = dialog.findViewById<TextView>(R.id.ok_dialog)
        val error_cancel_dialog = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val cancel_dialog = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val alert_img = dialog.findViewById<ImageView>(R.id.alert_img)
        error_description.text = errorMessage
        error_header_dialog.text = context.getString(R.string.alert)
        // The second cancel button is hidden, leaving OK beside the visible alert icon.
        error_cancel_dialog.visibility = View.GONE
        alert_img.visibility = View.VISIBLE
        ok_dialog.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        cancel_dialog.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }

}
