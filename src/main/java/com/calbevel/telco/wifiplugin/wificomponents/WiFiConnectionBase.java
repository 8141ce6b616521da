package com.calbevel.telco.wifiplugin.wificomponents;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calbevel.telco.wifiplugin.wificallbacks.WiFiConnectorBaseListener;

public abstract class WiFiConnectionBase {

     /**
      * Returns false only when coarse location is not granted and a listener exists to be told.
      * With a null listener it returns true even without the permission.
      */
     boolean checkBaseRequirement(Context context, WiFiConnectorBaseListener wifiConnectorBaseListener) {
         boolean checkForCoarseLocationPermission;
         // 0 is PackageManager.PERMISSION_GRANTED.
         checkForCoarseLocationPermission = ContextCompat.checkSelfPermission(context,
                 Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
         if (!checkForCoarseLocationPermission && wifiConnectorBaseListener != null) {
             wifiConnectorBaseListener.onWIFILocationPermissionDenied();
             return false;
         }
        return true;
    }

    /**
     * Call this method for disconnect wifi connection.
     */
    public abstract void destroy();
    /**
     * Call this method for connecting wifi.
     * @param satelliteSSID    ssid you want to connect
     * @param satellitePassword password for the wifi ssid
     */
    public abstract void connect(String satelliteSSID, String satellitePassword);

}
