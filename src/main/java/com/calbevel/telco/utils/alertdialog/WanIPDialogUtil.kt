/*
 * Shows a non-cancelable confirmation dialog built from the error_dialog layout. Only the OK
 * button forwards the prepared WANRequest to the presenter's setWanIpValues. The cancel text and
 * the close icon only dismiss, so the request is applied solely on OK. An empty cancelMessage
 * switches the dialog to the single-button alert form.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.android.dmkmodule.models.request.WANRequest
import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.networksetting.advance.wanipconfiguration.WanIPConfigurationPresenter

class WanIPDialogUtil {
    fun errorDialog(
        context: Context,
        errorMessage: String,
        headerMessage: String,
        okMessage: String,
        cancelMessage: String,
        wanIPConfigurationPresenter: WanIPConfigurationPresenter,
        wanRequest: WANRequest
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        // Back press and outside touches cannot close it, so the user must choose one of the click
        // handlers below.
        dialog.setCancelable(false)
        val tvErrorTitle = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val tvErrorMessage = dialog.findViewById<TextView>(R.id.error_description)
        val tvOkText = dialog.findViewById<TextView>(R.id.ok_dialog)
        val tvCancel = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val cancelDialog = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        val ivAlerImage = dialog.findViewById<ImageView>(R.id.alert_img)
        tvErrorMessage.text = errorMessage
        tvOkText.text = okMessage
        tvCancel.text = cancelMessage
        tvErrorTitle.text = headerMessage
        // For example, cancelMessage "" shows the alert image and hides the cancel text, leaving
        // OK and the close icon.
        if (cancelMessage.isEmpty()) {
            ivAlerImage.visibility = View.VISIBLE
            tvCancel.visibility = View.GONE
        }
        // The dialog is dismissed before the request is handed to the presenter, and this is the
        // only path that applies it.
        tvOkText.setOnClickListener {
            dialog.dismiss()
            wanIPConfigurationPresenter.setWanIpValues(wanRequest)
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        cancelDialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
