/*
 * Joins a device-side WiFi network in two stages: connect checks the location permission,
 * registers a receiver for scan results and starts a scan, and the first scan-results broadcast
 * decides the outcome. That broadcast either finds an exact SSID match, records its security type
 * and hands off to a fresh WiFiConnectionManager, or reports that the SSID was not found; the
 * receiver is unregistered in both cases. Manager callbacks are translated into
 * WiFiConnectorListener calls. destroy clears the listener, so any later scan or connection events
 * are dropped.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.android.dmkmodule.enums.woba.ActionResponseType;
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectionStatusListener;
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectorListener;
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError;
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiOnBoardingUtil;

import java.util.List;

/**
 * Scans for the given SSID and, once found, connects to it with the given password.
 */
public class WiFiConnector extends WiFiConnectionBase {

    private static final String TAG = WiFiConnector.class.getSimpleName();
    private WifiManager mWifiManager;
    private WiFiBroadcastReceiver mWiFiBroadcastReceiver;
    private WiFiConnectorListener mWifiConnectorListener;
    private IntentFilter mWifiIntentFilter;
    private String mMaxSSID, mPassword;
    private boolean mIsWifiBroadcastRegistered;
    private int mSecurityType;
    private Context mContext;

    public WiFiConnector(Context context, WiFiConnectorListener wifiConnectorListener) {
        this.mContext = context;
        this.mWifiConnectorListener = wifiConnectorListener;
        mWifiIntentFilter = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Always true in the constructor, so each connector gets its own receiver whose callback
        // reads the SSID and password set by connect.
        if (mWiFiBroadcastReceiver == null) {
            mWiFiBroadcastReceiver = new WiFiBroadcastReceiver();
            mWiFiBroadcastReceiver.setOnWiFiBroadcastListener(() -> {
                if (mWifiConnectorListener != null) {
                    List<ScanResult> mWifiScanResults = mWifiManager.getScanResults();
                    mWifiConnectorListener.onScanResultFound();
                    for (ScanResult wifiScanResult : mWifiScanResults) {
                        String ssid = wifiScanResult.SSID;
                        // Matching is exact and case-sensitive against the raw SSID of each scan
                        // result; only the first match is used.
                        if (mMaxSSID.equals(ssid)) {
                            mSecurityType = WiFiOnBoardingUtil.getSecurityType(wifiScanResult);
                            mWifiConnectorListener.onSSIDMatched();
                            // Unregistering before connecting keeps later scan broadcasts from
                            // starting a second connection attempt.
                            unregisterReceiver();
                            connectToWifi();
                            return;
                        }
                    }
                    // Only one scan-results broadcast is examined, so a target missing from that
                    // batch is reported as not found instead of waiting for another scan.
                    mWifiConnectorListener.onWifiConnectionError(mWifiManager, ActionResponseType.WIFI_CONNECTION_FAIL, WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI_NOT_FOUND.getValue());
                    unregisterReceiver();
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Unregisters first so no scan callback can arrive after the listener is removed.
        unregisterReceiver();
        if (mWiFiBroadcastReceiver != null) {
            mWiFiBroadcastReceiver.removeWiFiBroadcastListener();
        }
        mWifiConnectorListener = null;
    }

    @Override
    public void connect(String maxSSID, String dbhidPassword) {
        // Returns false only when the permission is missing and a listener exists; with a null
        // listener the scan proceeds even without permission.
        if (checkBaseRequirement(mContext, mWifiConnectorListener)) {
            mMaxSSID = maxSSID;
            mPassword = dbhidPassword;
            registerReceiver(mContext);
            // If the scan cannot start, the error is reported and the receiver unregistered only
            // when a listener is set; otherwise the receiver stays registered.
            if (!startScan()) {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onWifiConnectionError(mWifiManager, ActionResponseType.WIFI_CONNECTION_FAIL, WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI_FAILED.getValue());
                    unregisterReceiver();
                }
            }
        }
    }

    private void registerReceiver(Context context) {
        // The application context is used so the registration does not depend on the lifetime of
        // the context passed in.
        context.getApplicationContext().registerReceiver(mWiFiBroadcastReceiver, mWifiIntentFilter);
        mIsWifiBroadcastRegistered = true;
    }

    private void unregisterReceiver() {
        // The flag prevents a second unregister call; any IllegalArgumentException the platform
        // still throws is swallowed.
        if(mContext != null && mWiFiBroadcastReceiver != null && mIsWifiBroadcastRegistered) {
            try {
                mContext.getApplicationContext().unregisterReceiver(mWiFiBroadcastReceiver);
                mIsWifiBroadcastRegistered = false;
            } catch (IllegalArgumentException ex) {
                // receiver was not registered
            }
        }
    }

    private boolean startScan() {
        if (mWifiManager != null) {
            // WiFi is switched on before scanning; the return value is whatever
            // WifiManager.startScan reports for the request.
            mWifiManager.setWifiEnabled(true);
            return mWifiManager.startScan();
        }
        return false;
    }

    public static String quoted(String s) {
        return "\"" + s + "\"";
    }

    private void connectToWifi() {
        // A new manager is built per match, and its result callbacks go through
        // mWifiConnectorListener at call time, so events after destroy are ignored.
        new WiFiConnectionManager(mWifiManager, new WiFiConnectionStatusListener() {
            @Override
            public void connectionStatusSuccessful() {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onWifiConnectionSuccess();
                }
            }

            @Override
            public void connectionStatusFailed(ActionResponseType type, WiFiConnectionError e) {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onWifiConnectionError(mWifiManager, type, e.getValue());
                }
            }

            @Override
            public void connectionStatusProgress(int progress) {
                Log.e("progress:Connection", progress + "");
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onConnectionStatusProgress(progress);
                }
            }
        }).connectWifi(mMaxSSID, mPassword, mSecurityType, mContext);
    }
}
