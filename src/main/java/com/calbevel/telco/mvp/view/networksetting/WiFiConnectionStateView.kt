/*
 * Standalone interface with one reconnection callback and one error-message callback.
 */
package com.calbevel.telco.mvp.view.networksetting

interface WiFiConnectionStateView {
    fun isWiFiReConnected()
    fun wifiNetworkConnectionError(message:String)
}
