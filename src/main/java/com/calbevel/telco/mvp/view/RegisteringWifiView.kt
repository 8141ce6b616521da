/*
 * Bluetooth view contract for registering a device on Wi-Fi. It receives integer error codes,
 * captured SSID and BSSID strings, progress updates, location state, connection start and retry
 * requests, timer removal, time-zone setting, write results and the congratulation screen.
 */
package com.calbevel.telco.mvp.view

import com.calbevel.telco.models.GenericErrorCharactersticModel

interface RegisteringWifiView : BluetoothBaseView {
    fun registeringWifiError(error: Int)
    fun captureSSID(toLowerCase: String)
    fun captureBSSID(toLowerCase: String)
    fun checkInProgressDetail(progress : Int)
    fun isLocationEnable(isEnable : Boolean)
    fun congratulationScreen()
    fun retryStartConnectToWiFiNetwork()
    fun successWriteComplete(service: String, charValue: String)
    fun requestWifiManager()
    fun errorReadingBSSID(toLowerCase: String)
    fun startConnectToWiFiNetwork()
    fun removeTimer()
    fun setTimeZone()
    fun setWriteCompleted(charID: String, status: String)
    /**
     * Unlike registeringWifiError, which carries only an int, this receives a
     * GenericErrorCharactersticModel together with error type and recovery strings.
     */
    fun handleConnectionError(errorMessage: GenericErrorCharactersticModel, errorTye : String, recovery : String)
}
