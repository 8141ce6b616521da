/*
 * On click, asks the port-forwarding view, if there is one, to update its UI, then dismisses the
 * dialog.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingView

class PortForwardingCancelClickListener(private val portForwardingView: PortForwardingView?, private val dialog: Dialog): View.OnClickListener {
    override fun onClick(p0: View?) {
        portForwardingView?.uiChange()
        dialog.dismiss()
    }
}
