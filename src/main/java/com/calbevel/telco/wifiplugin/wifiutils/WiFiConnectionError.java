/*
 * Lists the ways a Wi-Fi connection attempt can fail, and gives each one a fixed integer code.
 */
package com.calbevel.telco.wifiplugin.wifiutils;

public enum WiFiConnectionError {
    CONNECTION_FAILED_UNEXPECTED_SCENARIO(0),
    CONNECTION_FAILED_INCORRECT_CREDENTIAL(1),
    CONNECTION_FAILED_ROUTER_ERROR(2),
    CONNECTION_FAILED_SCAN_WIFI(3),
    CONNECTION_FAILED_NO_INTERNET(4),
    CONNECTION_WIFI_DISABLE(5);

    /**
     * Holds the codes 0 to 5, which getValue returns.
     */
    private final int mResourceId;
    WiFiConnectionError(int resId) {
        mResourceId = resId;
    }

    public int getValue() { return mResourceId; }
}
