/*
 * Forwards every broadcast it receives, whatever the intent, to at most one WiFiBroadcastListener,
 * so the intent filter chosen at registration decides what counts as a scan event; with no
 * listener set, or after removal, broadcasts are dropped.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiBroadcastListener;

/**
 * Broadcast receiver for getting list of WiFi networks
 */
public class WiFiBroadcastReceiver extends BroadcastReceiver {

    private WiFiBroadcastListener wiFiConnector;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (wiFiConnector != null) {
            wiFiConnector.onScanResultsAvailable();
        }
    }

    public void setOnWiFiBroadcastListener(WiFiBroadcastListener listener) {
        this.wiFiConnector = listener;
    }

    public void removeWiFiBroadcastListener(){
        wiFiConnector = null;
    }
}
