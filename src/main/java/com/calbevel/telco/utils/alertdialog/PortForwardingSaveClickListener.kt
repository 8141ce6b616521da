/*
 * Gathers the port-forwarding dialog's fields and error labels and passes them all to the
 * presenter's setPortForwardingDetails in a single call. The presenter is left to validate, report
 * errors and decide on the dialog. The protocol comes from a Ref shared with the TCP/UDP selection
 * listeners, so whatever they last wrote is what gets saved.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingPresenter
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import kotlin.jvm.internal.Ref

/**
 * A position of -1 means a new entry. Any other value must be a valid index into
 * portForwardingList, or the idx lookup throws. The error TextViews are passed along untouched, so
 * their order here must match the presenter's parameters.
 */
class PortForwardingSaveClickListener(private val position: Int,
                                      private val portForwardingList: ArrayList<PortForwardDBModel>,
                                      private val presenter: PortForwardingPresenter,
                                      private val portSaveTv: TextView,
                                      private val internalPortStartEdt: EditText,
                                      private val internalPortEndEdt: EditText,
                                      private val externalPortStartEdt: EditText,
                                      private val externalPortEndEdt: EditText,
                                      private val internalIpAddressEdt: EditText,
                                      private val state: Ref.ObjectRef<String>,
                                      private val portNameDialogEdt: EditText,
                                      private val dialog: Dialog,
                                      private val internalPortStartEdtError: TextView,
                                      private val internalPortEndEdtError: TextView,
                                      private val externalPortStartEdtError: TextView,
                                      private val externalPortEndEdtError: TextView,
                                      private val internalIpAddressEdtError: TextView,
                                      private val portForwardingListError: TextView) : View.OnClickListener {
    /**
     * The port and name fields go across as EditTexts, while the IP address goes as its current
     * string. The position itself is also forwarded after the error views.
     */
    override fun onClick(p0: View?) {
        // state.element is read at click time, so the protocol last chosen by the TCP/UDP
        // listeners sharing this Ref is the one saved. MODIFY takes the idx of the entry at
        // position; ADD passes "-1" as the id.
        presenter.setPortForwardingDetails(
            portSaveTv.context,
            internalPortStartEdt,
            internalPortEndEdt,
            externalPortStartEdt,
            externalPortEndEdt,
            internalIpAddressEdt.text.toString(),
            state.element,
            portForwardingList,
            portNameDialogEdt,
            if (position != -1) "MODIFY" else "ADD",
            if (position != -1) (portForwardingList[position] as PortForwardDBModel).idx else "-1",
            dialog,
            internalPortStartEdtError,
            internalPortEndEdtError,
            externalPortStartEdtError,
            externalPortEndEdtError,
            internalIpAddressEdtError,
            portForwardingListError,
            position
        )
    }
}
