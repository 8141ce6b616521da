/*
 * Presents a modal dialog whose three radio buttons each trigger one presenter filter method: by
 * bitrate, by device type or by extender type. Each choice calls the presenter first and then
 * dismisses the dialog. A new dialog is built on every call, so nothing is kept between uses.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton

import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.networktopology.RouterInformationPresenter

object FilterAlertDialog {

    fun addFilterAlertDialog(
        context: Context,
        presenter: RouterInformationPresenter
    ) {
        val addFilterDialog = Dialog(context)
        addFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        addFilterDialog.setContentView(R.layout.filter_alert_dilaog)
        // Back presses and outside taps are ignored; the dialog closes only through the close icon
        // or a filter choice.
        addFilterDialog.setCancelable(false)
        val close_dialog = addFilterDialog.findViewById<ImageView>(R.id.close_dialog)
        val bitrate_type = addFilterDialog.findViewById<RadioButton>(R.id.bitrate_type)
        val device_type = addFilterDialog.findViewById<RadioButton>(R.id.device_type)
        val extender_type = addFilterDialog.findViewById<RadioButton>(R.id.extender_type)


        // Closing here calls no presenter method, so the current filtering stays as it is.
        close_dialog.setOnClickListener(View.OnClickListener {
            addFilterDialog.dismiss()
        })
        bitrate_type.setOnClickListener(View.OnClickListener {
            (presenter).filterbyrate()
            addFilterDialog.dismiss()
        })
        device_type.setOnClickListener(View.OnClickListener {
            (presenter).filterbydevicetype()
            addFilterDialog.dismiss()
        })
        extender_type.setOnClickListener(View.OnClickListener {
            (presenter).filterbyexendertype()
            addFilterDialog.dismiss()
        })


        addFilterDialog.show()


    }
}
