package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View
import com.android.dmkmodule.models.request.ProfileRequestModel
import com.calbevel.telco.mvp.presenter.LCAPresenter

/**
 * "Modify data" in the LCA sample's request dialog. The row is offered only for the parental
 * control profile API, so it sends opertype MODIFY for the sample profile idx "1", set to block
 * all, then closes the dialog.
 */
class ModifyDataListener(private val presenter: LCAPresenter, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val profileRequestModel = ProfileRequestModel()
        profileRequestModel.idx = "1"
        profileRequestModel.alias = "SampleProfile"
        profileRequestModel.blockAll = "1"
        presenter.sendSampleProfile("MODIFY", profileRequestModel)
        dialog.dismiss()
    }
}
