package com.android.dmkmodule.wifiplugin.wificallbacks;

/**
 * Listener notified by the broadcast receiver when new WiFi scan results are available.
 */
public interface WiFiBroadcastListener {

    /**
     * A method that is called by the broadcast receiver when the list of available SSIDs has
     * changed.
     */
    void onScanResultsAvailable();
}
