package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View
import com.calbevel.telco.mvp.model.DialogModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationView

/**
 * Cancel and the close icon in the configurable error dialog. For the DNS screen's warning, the switch change the user
 * made is undone: the view shows the DNS type in the opposite of the state stored in dialogModel.
 */
class ErrorDialogCancelListener(
    private val view: Any?,
    private val dialogModel: DialogModel,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        (view as? DNSConfigurationView)?.showIPV4andIPV6View(dialogModel.dnsType, !dialogModel.dnsIPv4andIpv6EnableDisable)
        dialog.dismiss()
    }
}
