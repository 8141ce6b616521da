/*
 * Adds two callbacks to BaseView: Bluetooth connected and a generic error handler.
 */
package com.calbevel.telco.mvp.view

interface RouterSelectionView : BaseView {
    fun bluetoothStateConnected()
    fun handleGenericError()
}
