/*
 * Adds Bluetooth callbacks to BaseView: Bluetooth disabled, service or GATT disconnection, a
 * reconnection request, and a failed BLE stop.
 */
package com.calbevel.telco.mvp.view

interface BluetoothBaseView : BaseView {
    fun bluetoothdisable()
    fun serviceDisconnected()
    fun errorGATTDisconnected()
    fun reConnectionRequest()
    fun failToStopBLE(service: String, charValue : String)
}
