package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.android.dmkmodule.models.request.ProfileRequestModel
import com.android.dmkmodule.models.response.StaticIpModel
import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.LCAPresenter

/**
 * "Add data" in the LCA sample's request dialog. It sends a fixed sample entry with opertype ADD
 * to the API the dialog was opened for, then closes the dialog.
 */
class AddDataListener(
    private val apiType: String,
    private val context: Context,
    private val presenter: LCAPresenter,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        if (apiType == context.getString(R.string.static_api)) {
            val staticIpModel = StaticIpModel()
            staticIpModel.enable = "1"
            staticIpModel.alias = "SampleDevice"
            staticIpModel.macAddress = "00:11:22:33:44:55"
            staticIpModel.ipv4Address = "192.168.1.100"
            presenter.sendSampleStaticIp("ADD", staticIpModel)
        } else if (apiType == context.getString(R.string.parent_profil_api)) {
            val profileRequestModel = ProfileRequestModel()
            profileRequestModel.alias = "SampleProfile"
            profileRequestModel.blockAll = "0"
            presenter.sendSampleProfile("ADD", profileRequestModel)
        }
        dialog.dismiss()
    }
}
