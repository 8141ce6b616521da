/*
 * Adds a network with the given SSID and pre-shared key to the system Wi-Fi configuration and
 * switches the device to it on a background AsyncTask. connect starts the task only when
 * checkBaseRequirement passes, and the task reports completion to WiFiReConnectorListener after
 * the background work ends.
 */
package com.calbevel.telco.wifiplugin.wificomponents;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.calbevel.telco.wifiplugin.wificallbacks.WiFiReConnectorListener;

import java.lang.ref.WeakReference;

/*
   This class can be used to reconnect Wi-Fi with the given credentials.
*/
public class WiFiReConnector extends WiFiConnectionBase {

    private Context mContext;
    private WiFiReConnectorListener mWiFiReConnectorListener;

    public WiFiReConnector(Context context, WiFiReConnectorListener wiFiReConnectorListener) {
        mContext = context;
        mWiFiReConnectorListener = wiFiReConnectorListener;
    }

    /**
     * This method will use to connect configured WiFi credentials with device.
     *
     * @param maxSsid  max SSID to connect
     * @param password max password to connect
     */
    @Override
    public void connect(String maxSsid, String password) {
        if (checkBaseRequirement(mContext, mWiFiReConnectorListener)) {
            // The task gets its own reference to the listener, so destroy clearing the field does
            // not stop a task already started from calling back.
            new ReconnectWiFiTask(mContext, mWiFiReConnectorListener).execute(maxSsid, password);
        }
    }

    @Override
    public void destroy() {
        mWiFiReConnectorListener = null;
    }


    public static class ReconnectWiFiTask extends AsyncTask<String, Void, Void> {
        /**
         * Held weakly; if the context has been collected, get() returns null and the resulting
         * exception is caught below.
         */
        private WeakReference<Context> mContext;
        private WiFiReConnectorListener mWiFiReConnectorListener;

        ReconnectWiFiTask(Context context, WiFiReConnectorListener wiFiReConnectorListener) {
            mContext = new WeakReference<>(context);
            mWiFiReConnectorListener = wiFiReConnectorListener;
        }

        @Override
        protected Void doInBackground(String... data) {
            try {
                String ssid = data[0];
                String password = data[1];
                WifiConfiguration configuration = new WifiConfiguration();
                // WifiConfiguration takes the SSID and passphrase in double quotes, e.g. home
                // becomes "home".
                configuration.SSID = String.format("\"%s\"", ssid);
                configuration.preSharedKey = String.format("\"%s\"", password);

                WifiManager wifiManager = (WifiManager) mContext.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(true);
                int netId = wifiManager.addNetwork(configuration);
                // addNetwork returns -1 when the configuration is rejected; the device then stays
                // on its current network.
                if (netId == -1) {
                    return null;
                }
                // Disconnect, then enableNetwork with true, which disables the other configured
                // networks, then reconnect so the device joins the new one.
                wifiManager.disconnect();
                wifiManager.enableNetwork(netId, true);
                wifiManager.reconnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mWiFiReConnectorListener != null) {
                // Called whether or not the network was added, so it signals only that the attempt
                // has finished.
                mWiFiReConnectorListener.reconnectWiFiCompleted();
            }
        }
    }
}
