/*
 * Callbacks for a denied location permission and an int-coded connection error.
 */
package com.calbevel.telco.wifiplugin.wificallbacks;

public interface WiFiConnectorBaseListener {
        void onWIFILocationPermissionDenied();
        void onWifiConnectionError(int permission);
}
