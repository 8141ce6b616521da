/*
 * Callbacks through which a connector reports a WiFi join attempt: scan results arriving, the
 * target SSID matched, progress percentages, a network becoming available, success, and failures
 * that carry the WifiManager, a response type and an integer error code.
 */
package com.android.dmkmodule.wifiplugin.wificallbacks;

import android.net.Network;
import android.net.wifi.WifiManager;

import com.android.dmkmodule.enums.woba.ActionResponseType;

/**
 * Callback interface for WiFiConnector for WiFi connection
 * status events.
 *
 */
public interface WiFiConnectorListener extends WiFiConnectorBaseListener {

    void onConnectionStatusProgress(int progress);

    void onScanResultFound();

    void onSSIDMatched();

    void onWifiNetworkAvailable(Network network);

    void onWifiConnectionSuccess();

    void onWifiConnectionError(WifiManager wifiManager, ActionResponseType actionResponseType, int errorCode);

}
