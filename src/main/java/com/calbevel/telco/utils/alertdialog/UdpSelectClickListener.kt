/*
 * On click, sets the shared protocol Ref to "UDP" and has AlertDialogUtil.updateProtocol restyle
 * the three protocol buttons.
 */
package com.calbevel.telco.utils.alertdialog

import android.view.View
import android.widget.Button
import kotlin.jvm.internal.Ref

class UdpSelectClickListener(val alertDialogUtil: AlertDialogUtil,
                             val state: Ref.ObjectRef<String>,
                             private val tcpDialogBtn: Button,
                             private val udpDialogBtn: Button,
                             private val tcpUdpDialogBtn: Button) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // This is written first so updateProtocol gets the new value. The save listener reads this
        // Ref when it saves.
        state.element = "UDP"
        alertDialogUtil.updateProtocol(state.element, tcpDialogBtn, udpDialogBtn, tcpUdpDialogBtn, udpDialogBtn.context)
    }
}
