/*
 * Bluetooth view contract for a Wi-Fi creation flow. It covers changing fragments, the network
 * password, writing settings and time zone to the device, and per-characteristic write results and
 * navigation.
 */
package com.calbevel.telco.mvp.view

interface CreateWifiView : BluetoothBaseView {

    fun setChangeFragment()
    fun setNetworkPassword()
    fun writeSetToDevice()
    fun onSuccessWriteTimeZone()
    fun setWriteCompleted(chacterStric: String, value: String)
    fun setWriteWifiCompleted(chacterStric: String, value: String)
    fun errorWriteValue(chacterStric: String, value: String)
    fun handleNavigation()
    fun errorWifiWrite(chacterStric: String, value: String)
}
