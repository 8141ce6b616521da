/*
 * Picks and starts the Wi-Fi component for a scan, connect or reconnect request, choosing by
 * request type and by the device's Android version. wifiConnect builds a new component, keeps it
 * in a field and calls connect on it at once; wifiDestroy later tears down whichever component was
 * built last. The listener passed in must be the type the chosen component expects, because it is
 * cast before construction.
 */
package com.android.dmkmodule.wifiplugin;

import android.content.Context;
import android.os.Build;

import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorBaseListener;
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorListener;
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiReConnectorListener;
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiScanListener;
import com.android.dmkmodule.wifiplugin.wificomponents.WiFiConnectionBase;
import com.android.dmkmodule.wifiplugin.wificomponents.WiFiConnector;
import com.android.dmkmodule.wifiplugin.wificomponents.WiFiListScanner;
import com.android.dmkmodule.wifiplugin.wificomponents.WiFiQConnector;
import com.android.dmkmodule.wifiplugin.wificomponents.WiFiReConnector;

public class WiFiConnectionFactory {
    private static final String TAG = WiFiConnectionFactory.class.getSimpleName();

    private Context context;
    private WiFiConnectionBase wiFiConnectionBase;

    public WiFiConnectionFactory(Context context) {
        this.context = context;
    }

    public enum WiFiConnectionType {
        WIFI_SCAN,
        WIFI_CONNECT,
        WIFI_RECONNECT,
    }

    /**
     * A null type throws NullPointerException at the first equals; ssid and password go unchanged
     * to connect, including for a scan.
     */
    public void wifiConnect(WiFiConnectionType wiFiConnectionType, String ssid, String password, WiFiConnectorBaseListener wiFiListener) {
        // On Android 10 (Q) and later both connect and reconnect go to WiFiQConnector, so a
        // reconnect listener must then also be a WiFiConnectorListener or the cast throws
        // ClassCastException; scans use WiFiListScanner on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (wiFiConnectionType.equals(WiFiConnectionType.WIFI_CONNECT) || wiFiConnectionType.equals(WiFiConnectionType.WIFI_RECONNECT))) {
            wiFiConnectionBase = new WiFiQConnector(context, (WiFiConnectorListener) wiFiListener);
        } else if (wiFiConnectionType.equals(WiFiConnectionType.WIFI_CONNECT)) {
            wiFiConnectionBase = new WiFiConnector(context, (WiFiConnectorListener) wiFiListener);
        } else if (wiFiConnectionType.equals(WiFiConnectionType.WIFI_SCAN)) {
            wiFiConnectionBase = new WiFiListScanner(context, (WiFiScanListener) wiFiListener);
        } else if (wiFiConnectionType.equals(WiFiConnectionType.WIFI_RECONNECT)) {
            wiFiConnectionBase = new WiFiReConnector(context, (WiFiReConnectorListener) wiFiListener);
        }
        // Each call replaces the stored component without destroying the previous one, so
        // wifiDestroy reaches only the component from the latest call.
        wiFiConnectionBase.connect(ssid, password);
    }

    public void wifiDestroy(){
        // Does nothing if wifiConnect has never been called.
        if(wiFiConnectionBase != null){
            wiFiConnectionBase.destroy();
        }
    }
}
