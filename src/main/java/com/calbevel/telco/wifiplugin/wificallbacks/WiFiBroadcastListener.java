/*
 * Callback that WiFiBroadcastReceiver invokes for every broadcast it receives.
 */
package com.calbevel.telco.wifiplugin.wificallbacks;

public interface WiFiBroadcastListener {
        void onScanResultsAvailable();
}
