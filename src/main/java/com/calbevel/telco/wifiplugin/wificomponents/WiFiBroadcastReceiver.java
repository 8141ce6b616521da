/*
 * Forwards every broadcast it receives to a single registered WiFiBroadcastListener as
 * onScanResultsAvailable, without reading the intent. Which broadcasts arrive depends on the
 * filter used when it is registered. When no listener is set, or after
 * removeWiFiBroadcastListener, broadcasts are ignored.
 */
package com.calbevel.telco.wifiplugin.wificomponents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevel.telco.wifiplugin.wificallbacks.WiFiBroadcastListener;

public class WiFiBroadcastReceiver extends BroadcastReceiver {

    private WiFiBroadcastListener wiFiConnector;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (wiFiConnector != null) {
            wiFiConnector.onScanResultsAvailable();
        }
    }

    public void setOnWiFiBroadcastListener(WiFiBroadcastListener wiFiConnector) {
        this.wiFiConnector = wiFiConnector;
    }

    public void removeWiFiBroadcastListener() {
        this.wiFiConnector = null;
    }
}
