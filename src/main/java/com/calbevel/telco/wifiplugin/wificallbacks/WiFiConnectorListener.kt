/*
 * Callback contract for a Wi-Fi connect flow, adding to the base listener's calls for progress,
 * scan results, SSID match, success and error.
 */
package com.calbevel.telco.wifiplugin.wificallbacks

import android.net.wifi.WifiManager
import com.calbevel.telco.wifiplugin.enums.ActionResponseType

interface WiFiConnectorListener: WiFiConnectorBaseListener {
    fun onWifiConnectionSuccess()
    fun onConnectionStatusProgress(progress: Int)
    fun onWifiConnectionError(
        wifiManager: WifiManager,
        actionResponseType: ActionResponseType,
        errorMessage: Int
    )
    fun onScanResultFound()
    fun onSSIDMatched()
}
