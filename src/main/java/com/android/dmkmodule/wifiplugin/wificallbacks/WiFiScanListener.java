package com.android.dmkmodule.wifiplugin.wificallbacks;

/**
 * Callback interface for WiFi scan
 * status events.
 *
 */
public interface WiFiScanListener extends WiFiConnectorBaseListener {

    void isSmartNetWorkSwitchIsEndable();

    void onSSIDMatched();

    void onMoreThanOneMaxSSIDFound();
}
