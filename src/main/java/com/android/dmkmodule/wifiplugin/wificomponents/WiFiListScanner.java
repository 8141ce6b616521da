/*
 * Looks for exactly one access point whose SSID equals a requested name and reports the outcome to
 * a WiFiScanListener. connect stores the name and calls doWIFIScan, which registers a receiver for
 * scan-result broadcasts and then asks WifiManager to scan. The receiver callback built in the
 * constructor counts matching results and reports a match, reports a duplicate, or schedules
 * another scan. Rescans are posted on a Handler two seconds apart, and the not-found error follows
 * the third miss. The receiver is unregistered on each outcome, and destroy cancels pending
 * rescans and detaches the listener.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiScanListener;
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError;

/**
 * Scans nearby Wi-Fi networks and reports whether the given SSID was found,
 * retrying the scan when it is not visible yet
 */
public class WiFiListScanner extends WiFiConnectionBase {

    private static final String TAG = WiFiListScanner.class.getSimpleName();

    private WifiManager mWifiManager;
    private WiFiScanListener mWiFiScanListener;

    private WiFiBroadcastReceiver mWiFiBroadcastReceiver;
    private IntentFilter mWifiIntentFilter;

    /**
     * Set on register and cleared on unregister, so unregisterReceiver only calls into the context
     * after a matching registerReceiver; repeated calls from several outcomes and from destroy
     * unregister at most once.
     */
    private boolean mIsWifiBroadcastRegistered;
    /**
     * Counts delayed rescans already posted for the current search; reset to 0 on a match or after
     * the not-found error is reported.
     */
    private int noOfRetries = 0;
    private Handler mRetryHandler;
    /**
     * SSID being searched for, set by connect and compared with equals against every scan result
     * in the receiver callback.
     */
    private String mMaxSSID;
    private Context mContext;

    public WiFiListScanner(Context context, WiFiScanListener wiFiScanListener) {
        mContext                = context;
        mWiFiScanListener       = wiFiScanListener;
        mWifiIntentFilter       = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mWifiManager            = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        noOfRetries             = 0;

        if (mWiFiBroadcastReceiver == null) {
            mWiFiBroadcastReceiver = new WiFiBroadcastReceiver();
            // Runs when the scan-results broadcast arrives; once destroy has cleared
            // mWiFiScanListener the callback does nothing.
            mWiFiBroadcastReceiver.setOnWiFiBroadcastListener(() -> {
                if (mWiFiScanListener != null) {
                    int deviceFound = 0;
                    for (ScanResult scanResult : mWifiManager.getScanResults()) {
                        String SSID = scanResult.SSID;
                        // Exact, case-sensitive match; results with any other SSID are skipped
                        // without being counted.
                        if (!mMaxSSID.equals(SSID)) {
                            continue;
                        }
                        deviceFound++;
                        // A second match ends the loop at once with onMoreThanOneMaxSSIDFound and
                        // no rescan.
                        if (deviceFound > 1) {
                            mWiFiScanListener.onMoreThanOneMaxSSIDFound();
                            unregisterReceiver();
                            return;
                        }
                    }
                    // Example: results named A, the target and B give deviceFound 1, so the count
                    // resets and onSSIDMatched fires; no match leads to retryScan.
                    if (deviceFound == 1) {
                        noOfRetries = 0;
                        unregisterReceiver();
                        mWiFiScanListener.onSSIDMatched();
                    } else if (deviceFound > 1) {
                        unregisterReceiver();
                        mWiFiScanListener.onWifiConnectionError(WiFiConnectionError.DUPLICATE_DEVICE_FOUND_ERROR.getValue());
                    } else {
                        unregisterReceiver();
                        retryScan();
                    }
                }
            });
        }
    }

    @Override
    public void connect(String data, String txt) {
        // A null or empty name is ignored and no callback is made.
        if (!TextUtils.isEmpty(data)) {
            mMaxSSID = data;
            doWIFIScan();
        }
    }

    private void doWIFIScan() {
        if (checkBaseRequirement(mContext, mWiFiScanListener)) {
            // The receiver is registered before startScan so the results broadcast for this scan
            // can reach it.
            registerReceiver(mContext);
            boolean isScanStarted = startScan();
            // A scan that cannot start is reported as the scan-failed error and is not retried.
            if (!isScanStarted && mWiFiScanListener != null) {
                mWiFiScanListener.onWifiConnectionError(WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI_FAILED.getValue());
                unregisterReceiver();
            }
        }
    }

    private void retryScan() {
        // Trace: first miss posts a rescan and moves the count 0 to 1, second miss 1 to 2, third
        // miss sees 2, resets to 0 and reports not found, so three scans run in all.
        if (noOfRetries == 2) {
            noOfRetries = 0;
            mWiFiScanListener.onWifiConnectionError(WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI_NOT_FOUND.getValue());
            return;
        }
        // Each retry creates a new Handler on the calling thread's looper; only the latest is kept
        // for destroy to cancel.
        mRetryHandler = new Handler();
        mRetryHandler.postDelayed(() -> doWIFIScan(),2000);
        noOfRetries++;
    }

    @Override
    public void destroy() {
        // Pending rescans are cancelled first so no queued doWIFIScan runs after destroy.
        if (mRetryHandler != null) {
            mRetryHandler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver();
        if (mWiFiBroadcastReceiver != null) {
            mWiFiBroadcastReceiver.removeWiFiBroadcastListener();
        }
        mWiFiScanListener = null;
    }

    private void registerReceiver(Context mContext) {
        mContext.getApplicationContext().registerReceiver(mWiFiBroadcastReceiver, mWifiIntentFilter);
        mIsWifiBroadcastRegistered = true;
    }

    private void unregisterReceiver() {
        if (mContext != null && mWiFiBroadcastReceiver != null && mIsWifiBroadcastRegistered) {
            try {
                mContext.getApplicationContext().unregisterReceiver(mWiFiBroadcastReceiver);
                mIsWifiBroadcastRegistered = false;
            } catch (IllegalArgumentException e) {
            }
        }
    }

    private boolean startScan() {
        if (mWifiManager != null) {
            // Wi-Fi is switched on before scanning; the boolean from WifiManager.startScan is what
            // doWIFIScan checks.
            mWifiManager.setWifiEnabled(true);
            return mWifiManager.startScan();
        }
        return false;
    }
}
