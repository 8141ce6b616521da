/*
 * Extends BluetoothBaseView rather than BaseView and adds three completion callbacks, one of which
 * carries two strings.
 */
package com.calbevel.telco.mvp.view.extenderview

import com.calbevel.telco.mvp.view.BluetoothBaseView

interface CheckExtenderInNetworkView : BluetoothBaseView {
    fun successWriteComplete(character: String, value: String)
    fun successOBComplete()
    fun setWriteCompleted()
}
