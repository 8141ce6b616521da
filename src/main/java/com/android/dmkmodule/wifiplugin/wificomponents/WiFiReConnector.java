/*
 * Joins a network by adding a WifiConfiguration through WifiManager on a background AsyncTask and
 * tells the listener when the attempt ends. connect checks checkBaseRequirement and then runs
 * ReconnectWiFiTask with the SSID and passkey. The task adds the network, disconnects, enables it
 * and reconnects, and onPostExecute calls reconnectWiFiCompleted. That completion call comes
 * whatever the outcome, including when addNetwork returns -1 or an exception is caught.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiReConnectorListener;

import java.lang.ref.WeakReference;

public class WiFiReConnector extends WiFiConnectionBase {

    private Context mContext;
    private WiFiReConnectorListener mWiFiReConnectorListener;

    public WiFiReConnector(Context mContext, WiFiReConnectorListener mWiFiReConnectorListener) {
        this.mContext = mContext;
        this.mWiFiReConnectorListener = mWiFiReConnectorListener;
    }

    @Override
    public void connect(String data, String txt) {
        if (checkBaseRequirement(mContext, mWiFiReConnectorListener)) {
            new ReconnectWiFiTask(mContext, mWiFiReConnectorListener).execute(new String[]{data, txt});
        }
    }

    @Override
    public void destroy() {
        // A running task holds its own listener reference, so clearing this field does not stop an
        // already started task from calling reconnectWiFiCompleted.
        mWiFiReConnectorListener = null;
    }

    /**
     * Static nested, so the task keeps no reference to the outer connector; the context is held
     * only through a WeakReference.
     */
    public static class ReconnectWiFiTask extends AsyncTask<String, Void, Void> {

        private WeakReference<Context> mContext;
        private WiFiReConnectorListener mWiFiReConnectorListener;

        ReconnectWiFiTask(Context mContext, WiFiReConnectorListener wiFiReConnectorListener) {
            this.mContext = new WeakReference<>(mContext);
            this.mWiFiReConnectorListener = wiFiReConnectorListener;
        }

        @Override
        protected Void doInBackground(String... wifiSettings) {
            try {
                String SSID         = wifiSettings[0];
                String passkey      = wifiSettings[1];

                WifiConfiguration wifiConfiguration = new WifiConfiguration();
                // WifiConfiguration expects text SSID and key values inside double quotes; for
                // example MyNet becomes "MyNet".
                wifiConfiguration.SSID              = String.format("\"%s\"", SSID);
                wifiConfiguration.preSharedKey      = String.format("\"%s\"", passkey);

                WifiManager mWifiManager    = (WifiManager) mContext.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                mWifiManager.setWifiEnabled(true);
                int netId                   = mWifiManager.addNetwork(wifiConfiguration);
                // addNetwork returns -1 when the network cannot be added; the task then ends
                // without touching the current connection.
                if (netId == -1) {
                    return null;
                }
                mWifiManager.disconnect();
                // With true, the other configured networks are disabled so the device tries this
                // one; the prior disconnect and later reconnect make it leave the current network
                // and associate again.
                mWifiManager.enableNetwork(netId, true);
                mWifiManager.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mWiFiReConnectorListener != null) {
                mWiFiReConnectorListener.reconnectWiFiCompleted();
            }
        }
    }
}
