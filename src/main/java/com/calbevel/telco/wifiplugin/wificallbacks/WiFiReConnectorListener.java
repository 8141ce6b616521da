/*
 * Adds a reconnect-completed callback to the base permission and error callbacks.
 */
package com.calbevel.telco.wifiplugin.wificallbacks;

public interface WiFiReConnectorListener extends WiFiConnectorBaseListener {

        void reconnectWiFiCompleted();
}
