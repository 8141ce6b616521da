package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.LanIPConfigurationView

/**
 * The close icon of the LAN IP reservation dialog: the view restarts its list refresh, which was
 * stopped while the dialog was open, and the dialog closes without saving.
 */
class LanIpCancelListener(private val lanIPConfigurationView: LanIPConfigurationView, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        lanIPConfigurationView.uiChanges()
        dialog.dismiss()
    }
}
