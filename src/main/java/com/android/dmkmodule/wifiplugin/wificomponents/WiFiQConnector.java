/*
 * Connects to a given SSID and WPA2 passphrase through a ConnectivityManager network request and
 * binds the whole process to the resulting network. connect builds a WifiNetworkSpecifier and a
 * Wi-Fi NetworkRequest and passes them to requestNetwork with the single networkCallback field.
 * onAvailable binds the process and then reports success and the Network to the listener;
 * onUnavailable reports the denied error. destroy unregisters that same callback and drops the
 * ConnectivityManager, so connect must not be called after destroy.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorListener;
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError;

import java.util.Objects;

public class WiFiQConnector extends WiFiConnectionBase {

    private static final String TAG = WiFiQConnector.class.getSimpleName();
    /**
     * Fetched once in the constructor and set to null by destroy.
     */
    private ConnectivityManager mConnectivityManager;
    private WiFiConnectorListener mWiFiConnectorListener;

    public WiFiQConnector(Context context, WiFiConnectorListener wiFiConnectorListener) {
        mConnectivityManager = (ConnectivityManager) Objects.requireNonNull(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        mWiFiConnectorListener = wiFiConnectorListener;
    }

    /**
     * One callback instance serves both requestNetwork and unregisterNetworkCallback, which needs
     * the same object to cancel the request.
     */
    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Below API 23 the static setProcessDefaultNetwork is used; from API 23
                    // bindProcessToNetwork routes the process's sockets over this network.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // This method was deprecated in API level 23
                        ConnectivityManager.setProcessDefaultNetwork(network);
                    } else {
                        mConnectivityManager.bindProcessToNetwork(network);
                    }
                    // Success is reported before the Network, so the listener sees
                    // onWifiConnectionSuccess first.
                    mWiFiConnectorListener.onWifiConnectionSuccess();
                    mWiFiConnectorListener.onWifiNetworkAvailable(network);
                }

                @Override
                public void onUnavailable() {
                    // Called when the platform reports that the request could not be satisfied;
                    // passed on as CONNECTION_WIFI_DENIED.
                    mWiFiConnectorListener.onWifiConnectionError(WiFiConnectionError.CONNECTION_WIFI_DENIED.getValue());
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                }

                @Override
                public void onLost(Network network) {
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                }

                @Override
                public void onBlockedStatusChanged(Network network, boolean blocked) {
                }
            };

    @Override
    public void connect(String data, String txt) {
        // data is the SSID and txt the WPA2 passphrase; WifiNetworkSpecifier is available from API
        // 29.
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsid(data)
                .setWpa2Passphrase(txt)
                .build();
        // Limited to Wi-Fi transport, so only the specified access point can satisfy the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build();
        mConnectivityManager.requestNetwork(request, networkCallback);
    }

    @Override
    public void destroy() {
        // Null check makes a second destroy do nothing.
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(networkCallback);
            mConnectivityManager = null;
        }
    }


}
