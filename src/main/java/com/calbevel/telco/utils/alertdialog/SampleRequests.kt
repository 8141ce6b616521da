package com.calbevel.telco.utils.alertdialog

import com.android.dmkmodule.models.request.PCProfileRequestModel
import com.android.dmkmodule.models.request.ProfileRequestModel
import com.android.dmkmodule.models.request.StaticIpRequestModel
import com.android.dmkmodule.models.response.StaticIpModel
import com.calbevel.telco.mvp.presenter.LCAPresenter

/** Sends a sample LAN IP reservation entry with the given opertype, for the LCA sample's request dialog. */
internal fun LCAPresenter.sendSampleStaticIp(opertype: String, entry: StaticIpModel) {
    val staticIpRequestModel = StaticIpRequestModel()
    staticIpRequestModel.opertype = opertype
    staticIpRequestModel.staticIpModel = entry
    setStaticIPReservation(staticIpRequestModel)
}

/** Sends a sample parental control profile with the given opertype, for the LCA sample's request dialog. */
internal fun LCAPresenter.sendSampleProfile(opertype: String, profile: ProfileRequestModel) {
    val pcProfileRequestModel = PCProfileRequestModel()
    pcProfileRequestModel.opertype = opertype
    pcProfileRequestModel.pcProfileModel = profile
    setParentalControlProfile(pcProfileRequestModel)
}
