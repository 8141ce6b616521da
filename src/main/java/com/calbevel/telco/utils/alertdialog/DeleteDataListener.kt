package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.android.dmkmodule.models.request.ProfileRequestModel
import com.android.dmkmodule.models.response.StaticIpModel
import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.LCAPresenter

/**
 * "Delete data" in the LCA sample's request dialog. It sends opertype DELETE for the sample entry
 * idx "1" to the API the dialog was opened for; a delete carries only the idx. Then the dialog
 * closes.
 */
class DeleteDataListener(
    private val apiType: String,
    private val context: Context,
    private val presenter: LCAPresenter,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        if (apiType == context.getString(R.string.static_api)) {
            val staticIpModel = StaticIpModel()
            staticIpModel.idx = "1"
            presenter.sendSampleStaticIp("DELETE", staticIpModel)
        } else if (apiType == context.getString(R.string.parent_profil_api)) {
            val profileRequestModel = ProfileRequestModel()
            profileRequestModel.idx = "1"
            presenter.sendSampleProfile("DELETE", profileRequestModel)
        }
        dialog.dismiss()
    }
}
