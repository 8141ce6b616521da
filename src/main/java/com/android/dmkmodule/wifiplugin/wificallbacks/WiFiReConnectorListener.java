package com.android.dmkmodule.wifiplugin.wificallbacks;

/**
 * Callback interface for WiFi reconnection
 * status events.
 *
 */
public interface WiFiReConnectorListener extends WiFiConnectorBaseListener {

    void reconnectWiFiCompleted();
}
