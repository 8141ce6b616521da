/*
 * Adds two scan-outcome callbacks to the base permission and error callbacks.
 */
package com.calbevel.telco.wifiplugin.wificallbacks;

public interface WiFiScanListener extends WiFiConnectorBaseListener {
     void onSSIDMatched();

     void onMoreThanOneMaxSSIDFound();
}
