/*
 * Adds two callbacks to BaseView: Bluetooth connected and a generic error.
 */
package com.calbevel.telco.mvp.view

interface WelcomeScreenView : BaseView {
    fun bluetoothStateConnected()

    fun handleGenericError()
}
