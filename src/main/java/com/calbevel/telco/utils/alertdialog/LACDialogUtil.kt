/*
 * Builds and shows a non-cancelable error dialog from the error_dialog layout, in two variants
 * that each create a new Dialog per call and share no state. The first variant takes caller texts
 * and an optional view. The second hides the header and cancel text and is driven by a displayType
 * string. When the view is a NetworkSettingView, OK and close-icon clicks can call uiChanges with
 * a tag string and the caller's isChecked before dismissing, so the settings screen can adjust its
 * own UI.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.calbevel.telco.R
import com.calbevel.telco.mvp.view.networksetting.NetworkSettingView

class LACDialogUtil {

    /**
     * type=false switches to the single-button alert form and turns on the uiChanges callbacks;
     * type=true keeps both buttons and never calls uiChanges.
     */
    fun errorDialog(
        context: Context,
        errorMessage: String,
        headerMessage: String,
        okMessage: String,
        cancelMessage: String,
        view: Any?,
        type: Boolean,
        isChecked: Boolean
    ) {


        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


        dialog.setContentView(R.layout.error_dialog)

        // Back press and outside touches cannot close the dialog, so one of the three click
        // handlers below must dismiss it.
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


        // For example, type=false shows the alert image and hides the cancel text, leaving OK and
        // the close icon.
        if (!type) {
            ivAlerImage.visibility = View.VISIBLE
            tvCancel.visibility = View.GONE
        }

        tvOkText.setOnClickListener {

            if (view != null) {

                // The smart cast from Any? is what allows uiChanges; any other non-null view only
                // dismisses.
                if (view is NetworkSettingView) {

                    if (!type) {
                        // OK reports the "LAC" tag together with the state passed in as isChecked.
                        view.uiChanges("LAC", isChecked)
                    }

                }
                dialog.dismiss()

            } else {

                dialog.dismiss()
            }

        }

        // The cancel text dismisses in every branch and never calls uiChanges.
        tvCancel.setOnClickListener {
            if (view != null) {
                if (view is NetworkSettingView) {

                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                }
            } else {

                dialog.dismiss()
            }
        }

        cancelDialog.setOnClickListener {

            if (view != null) {
                if (view is NetworkSettingView) {
                    if (!type) {
                        // The close icon reports "LAC_CANCEL" instead of "LAC", so the view can
                        // tell the two exits apart.
                        view.uiChanges("LAC_CANCEL", isChecked)
                    }

                }
                dialog.dismiss()
            } else {

                dialog.dismiss()
            }

        }
        dialog.show()
    }

    /**
     * displayType picks the tag: "getFrontHaulWiFi" sends "MAIN", "setLac" sends "LAC_CANCEL", and
     * any other value just dismisses.
     */
    fun errorDialog(
        errorMessage: String,
        context: Context,
        networkSettingView: NetworkSettingView,
        displayType: String,
        isChecked: Boolean
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val header: TextView = dialog.findViewById(R.id.error_header_dialog)
        val errMsg: TextView = dialog.findViewById(R.id.error_description)
        val ok: TextView = dialog.findViewById(R.id.ok_dialog)
        val cancel: TextView = dialog.findViewById(R.id.error_cancel_dialog)
        val cancelIMG: ImageView = dialog.findViewById(R.id.cancel_dialog)
        val alertImg: ImageView = dialog.findViewById(R.id.alert_img)

        errMsg.text = errorMessage
        header.visibility = View.GONE
        cancel.visibility = View.GONE
        alertImg.visibility = View.VISIBLE

        // OK and the close icon run the same when-block, so both exits report the same tag.
        ok.setOnClickListener {
            when (displayType) {
                "getFrontHaulWiFi" -> networkSettingView.uiChanges(
                    "MAIN",
                    isChecked
                )
                "setLac" -> networkSettingView.uiChanges(
                    "LAC_CANCEL",
                    isChecked
                )
            }
            dialog.dismiss()
        }

        cancelIMG.setOnClickListener {
            when (displayType) {
                "getFrontHaulWiFi" -> networkSettingView.uiChanges(
                    "MAIN",
                    isChecked
                )
                "setLac" -> networkSettingView.uiChanges(
                    "LAC_CANCEL",
                    isChecked
                )
            }
            dialog.dismiss()
        }

        dialog.show()
    }

}
