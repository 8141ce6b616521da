/*
 * Checks whether exactly one access point in a Wi-Fi scan advertises the requested SSID, without
 * connecting to it. connect stores the SSID and calls doWIFIScan, which registers a scan-results
 * receiver and starts a scan. The receiver callback counts matching results and reports one match,
 * reports several matches, or schedules a rescan through a Handler. The retry counter, the
 * registration flag and mMaxSSID are shared between that callback and the scan methods, and
 * destroy cancels pending rescans before detaching the receiver.
 */
package com.calbevel.telco.wifiplugin.wificomponents;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.calbevel.telco.wifiplugin.wificallbacks.WiFiScanListener;
import com.calbevel.telco.wifiplugin.wifiutils.WiFiConnectionError;

import java.util.List;

/*
   This class can be used to scan Wi-Fi network and check match the SSID.
*/
public class WiFiListScanner extends WiFiConnectionBase {

    private static final String TAG = WiFiListScanner.class.getSimpleName();
    private WifiManager mWifiManager;
    private WiFiBroadcastReceiver mWiFiBroadcastReceiver;
    private Context mContext;
    private String mMaxSSID;
    private WiFiScanListener mWiFiScanListener;
    private IntentFilter mWifiIntentFilter;
    private boolean mIsWifiBroadcastRegistered;
    /**
     * Counts scheduled rescans. It is reset to 0 on a match or when the limit is reached.
     */
    private int noOfRetries = 0;
    private Handler mRetryHandler;


    public WiFiListScanner(Context context, WiFiScanListener wiFiScanListener) {
        mContext = context;
        mWiFiScanListener = wiFiScanListener;

        mWifiIntentFilter = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        noOfRetries = 0;
        if (mWiFiBroadcastReceiver == null) {
            mWiFiBroadcastReceiver = new WiFiBroadcastReceiver();
            mWiFiBroadcastReceiver.setOnWiFiBroadcastListener(() ->
            {
                // Uses the constructor argument rather than the field, so clearing
                // mWiFiScanListener in destroy does not turn this check off; destroy instead
                // detaches the callback from the receiver.
                if (wiFiScanListener != null) {
                    int count = 0;
                    List<ScanResult> scanResult = mWifiManager.getScanResults();
                    for (ScanResult result : scanResult) {
                        String scanResultSsid = result.SSID;
                        if (mMaxSSID.equals(scanResultSsid)) {
                            count++;
                            // Stops at the second match, e.g. two access points sharing the SSID,
                            // and does not rescan.
                            if (count > 1) {
                                wiFiScanListener.onMoreThanOneMaxSSIDFound();
                                unregisterReceiver();
                                return;
                            }
                        }
                    }
                    if (count == 1) {
                        noOfRetries = 0;
                        wiFiScanListener.onSSIDMatched();
                        unregisterReceiver();
                    } else {
                        unregisterReceiver();
                        retryScan();
                    }
                }
            });
        }
    }

    /**
     * This method will use to check max SSID is present or not in WiFi list.
     *
     * @param maxSsid  max SSID to check
     * @param password not used
     */
    @Override
    public void connect(String maxSsid, String password) {
        // A null or empty SSID makes this call a no-op with no callback.
        if (!TextUtils.isEmpty(maxSsid)) {
            mMaxSSID = maxSsid;
            doWIFIScan();
        }
    }

    private void doWIFIScan() {
        if (checkBaseRequirement(mContext, mWiFiScanListener)) {
            registerReceiver(mContext);
            if (!startScan()) {
                if (mWiFiScanListener != null) {
                    mWiFiScanListener.onWifiConnectionError(WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI.getValue());
                }
            }
        }
    }

    private void retryScan() {
        // The counter runs 0, 1, 2 across rescans, so one search makes at most three scans, the
        // initial one plus two retries 2000 ms apart, before the error is reported.
        if (noOfRetries == 2) {
            noOfRetries = 0;
            mWiFiScanListener.onWifiConnectionError(WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI.getValue());
        } else {
            // A no-argument Handler posts to the Looper of the calling thread; the field is kept
            // so destroy can remove the pending rescan.
            mRetryHandler = new Handler();
            mRetryHandler.postDelayed(() -> WiFiListScanner.this.doWIFIScan(), 2000);
            noOfRetries++;
        }

    }

    @Override
    public void destroy() {
        if (mRetryHandler != null) {
            // Removing all callbacks cancels a scheduled doWIFIScan so it cannot register the
            // receiver again after destroy.
            mRetryHandler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver();
        if (mWiFiBroadcastReceiver != null) {
            mWiFiBroadcastReceiver.removeWiFiBroadcastListener();
        }
        mWiFiScanListener = null;
    }

    private void registerReceiver(Context context) {
        context.getApplicationContext().registerReceiver(mWiFiBroadcastReceiver, mWifiIntentFilter);
        mIsWifiBroadcastRegistered = true;
    }

    private void unregisterReceiver() {
        // The flag avoids a second unregister; IllegalArgumentException from unregistering an
        // unknown receiver is ignored.
        if (mContext != null && mWiFiBroadcastReceiver != null && mIsWifiBroadcastRegistered) {
            try {
                mContext.getApplicationContext().unregisterReceiver(mWiFiBroadcastReceiver);
                mIsWifiBroadcastRegistered = false;
            } catch (IllegalArgumentException ex) {
            }
        }
    }

    private boolean startScan() {
        if (mWifiManager != null) {
            // Wi-Fi is switched on first so a scan can run; false from startScan is reported by
            // doWIFIScan as a scan failure.
            mWifiManager.setWifiEnabled(true);
            return mWifiManager.startScan();
        }
        return false;
    }
}
