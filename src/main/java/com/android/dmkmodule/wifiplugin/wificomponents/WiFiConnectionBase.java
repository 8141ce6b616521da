package com.android.dmkmodule.wifiplugin.wificomponents;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorBaseListener;

/**
 * Base class for components that connect the device to a WiFi network.
 */
public abstract class WiFiConnectionBase {

    public abstract void connect(String ssid, String password);

    public abstract void destroy();

    /**
     * Checks whether the location permission is granted.
     *
     * @return false if the permission is missing and a listener was notified, otherwise true
     */
    boolean checkBaseRequirement(Context context, WiFiConnectorBaseListener baseListener) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && baseListener != null) {
            baseListener.onWIFILocationPermissionDenied();
            return false;
        }
        return true;
    }
}
