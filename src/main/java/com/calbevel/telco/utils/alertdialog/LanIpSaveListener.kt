package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calbevel.telco.mvp.presenter.networksetting.advance.lanipconfiguration.LanIPConfigurationPresenter
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel

/**
 * Save handler for the LAN IP reservation dialog. The address is the LAN prefix shown in the label
 * (it ends with ".") followed by the last part typed in ipAddressEdt. An idx of "-1" and a position
 * of -1 mean a new reservation; the presenter validates and sends it.
 */
class LanIpSaveListener(
    private val presenter: LanIPConfigurationPresenter,
    private val lanIpSaveTv: TextView,
    private val lanPrefixTv: TextView,
    private val ipAddressEdt: EditText,
    private val macAddress: String,
    private val dialog: Dialog,
    private val lanIPList: ArrayList<StaticIpDBModel>,
    private val idx: String,
    private val position: Int,
    private val ipAddressError: TextView,
    private val macAddressError: TextView,
    private val aliasName: String
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        presenter.setLanIpValues(
            lanIpSaveTv.context,
            lanPrefixTv.text.toString() + ipAddressEdt.text.toString(),
            macAddress,
            dialog,
            lanIPList,
            idx,
            position,
            ipAddressError,
            macAddressError,
            aliasName
        )
    }
}
