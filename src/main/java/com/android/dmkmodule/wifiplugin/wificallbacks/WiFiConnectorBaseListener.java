package com.android.dmkmodule.wifiplugin.wificallbacks;

/**
 * Callback interface for WiFiConnector for WiFi connection
 * status events.
 *
 */
public interface WiFiConnectorBaseListener {

    void onWIFILocationPermissionDenied();

    void onWifiConnectionError(int errorCode);

}
