/*
 * Scans for Wi-Fi networks and connects to the access point that advertises the requested SSID.
 * connect stores the SSID and password, clears the collected BSSIDs, registers a receiver for
 * scan-results broadcasts and starts a scan. The receiver callback set up in the constructor
 * searches the results, unregisters itself and hands the SSID, password, security type and BSSIDs
 * to WiFiConnectionManager. Outcomes reach the caller only through WiFiConnectorListener, and
 * destroy detaches the receiver and drops that listener so later callbacks are skipped.
 */
package com.calbevel.telco.wifiplugin.wificomponents;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.calbevel.telco.wifiplugin.enums.ActionResponseType;
import com.calbevel.telco.wifiplugin.wificallbacks.WiFiConnectionStatusListener;
import com.calbevel.telco.wifiplugin.wificallbacks.WiFiConnectorListener;
import com.calbevel.telco.wifiplugin.wifiutils.WiFiConnectionError;
import com.calbevel.telco.wifiplugin.wifiutils.WiFiOnBoardingUtil;

import java.util.ArrayList;
import java.util.List;

/*
   This class can be used to scan Wi-Fi networks and connect to the matching SSID.
*/
public class WiFiConnector extends WiFiConnectionBase {

    private static final String TAG = WiFiConnector.class.getSimpleName();
    private WifiManager mWifiManager;
    private WiFiBroadcastReceiver mWiFiBroadcastReceiver;
    private Context mContext;
    private String mMaxSSID;
    private String mPassword;
    /**
     * Security type taken from the scan result that matched and passed on unchanged to
     * WiFiConnectionManager.
     */
    private int mSecurityType;
    private WiFiConnectorListener mWifiConnectorListener;
    private IntentFilter mWifiIntentFilter;
    /**
     * Tracks whether the receiver is currently registered, so unregisterReceiver calls the
     * platform only when there is something to remove.
     */
    private boolean mIsWifiBroadcastRegistered;

    /**
     * BSSIDs of scan results whose SSID matched; connect replaces it with a new empty list on
     * every call.
     */
    private ArrayList<String> mListOfBSSID = new ArrayList<>();

    public WiFiConnector(Context context, WiFiConnectorListener wifiConnectorListener) {
        mContext = context;
        mWifiConnectorListener = wifiConnectorListener;

        mWifiIntentFilter = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (mWiFiBroadcastReceiver == null) {
            mWiFiBroadcastReceiver = new WiFiBroadcastReceiver();
            // Runs when a scan-results broadcast arrives; the listener is attached once here and
            // reused across connect calls.
            mWiFiBroadcastReceiver.setOnWiFiBroadcastListener(() ->
            {
                if (mWifiConnectorListener != null) {
                    List<ScanResult> scanResult = mWifiManager.getScanResults();
                    mWifiConnectorListener.onScanResultFound();
                    for (ScanResult result : scanResult) {
                        String scanResultSsid = result.SSID;
                        String scanResultBssid = result.BSSID;
                        // SSID comparison is exact and case-sensitive; mMaxSSID is set by connect
                        // before the receiver is registered.
                        if (mMaxSSID.equals(scanResultSsid)) {
                            Log.d("duplicateCheck", "wifiConnector" + result.BSSID);
                            mListOfBSSID.add(result.BSSID);
                        }
                        // Checked inside the loop, so the connection starts as soon as the first
                        // matching result is added and later results are not examined; the
                        // security type and BSSID used come from that same result.
                        if (mListOfBSSID.size() > 0) {
                            mSecurityType = WiFiOnBoardingUtil.getSecurityType(result);
                            mWifiConnectorListener.onSSIDMatched();
                            // Unregistering before connecting keeps further scan broadcasts from
                            // starting a second connection attempt.
                            unregisterReceiver();
                            connectToWifi(scanResultBssid);
                            return;
                        }
                    }
                    // Reached when no result matched, which includes an empty scan list.
                    mWifiConnectorListener.onWifiConnectionError(mWifiManager, ActionResponseType.WIFI_CONNECTION_FAIL, WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI.getValue());
                }
            });
        }
    }

    /**
     * This method will use to connect and start scan to connect WiFi.
     *
     * @param maxSsid  max SSID to connect
     * @param password max password to connect
     */
    @Override
    public void connect(String maxSsid, String password) {
        // The whole attempt is skipped when checkBaseRequirement returns false.
        if (checkBaseRequirement(mContext, mWifiConnectorListener)) {
            mMaxSSID = maxSsid;
            mPassword = password;
            mListOfBSSID = new ArrayList<>();
            registerReceiver(mContext);
            // A scan that cannot be started is reported with the same error as a scan that found
            // no match.
            if (!startScan()) {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onWifiConnectionError(mWifiManager, ActionResponseType.WIFI_CONNECTION_FAIL, WiFiConnectionError.CONNECTION_FAILED_SCAN_WIFI.getValue());
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Receiver first, then the broadcast listener, then the connector listener; every
        // forwarding callback checks mWifiConnectorListener for null, so anything arriving later
        // becomes a no-op.
        unregisterReceiver();
        if (mWiFiBroadcastReceiver != null) {
            mWiFiBroadcastReceiver.removeWiFiBroadcastListener();
        }
        mWifiConnectorListener = null;
    }

    private void registerReceiver(Context context) {

        context.getApplicationContext().registerReceiver(mWiFiBroadcastReceiver, mWifiIntentFilter);
        mIsWifiBroadcastRegistered = true;
    }

    private void unregisterReceiver() {
        // The flag avoids unregistering twice; IllegalArgumentException, which Android throws for
        // a receiver that is not registered, is logged and ignored.
        if (mContext != null && mWiFiBroadcastReceiver != null && mIsWifiBroadcastRegistered) {
            try {
                mContext.getApplicationContext().unregisterReceiver(mWiFiBroadcastReceiver);
                mIsWifiBroadcastRegistered = false;
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "Unable to unregister receiver");
            }
        }
    }

    private boolean startScan() {
        if (mWifiManager != null) {
            // Turns Wi-Fi on before scanning; the boolean from startScan tells whether the scan
            // request was accepted.
            mWifiManager.setWifiEnabled(true);
            return mWifiManager.startScan();
        }
        return false;
    }

    /**
     * Wraps a value in double quotes, e.g. MyNet becomes "MyNet".
     */
    public static String quoted(String s) {
        return "\"" + s + "\"";

    }

    private void connectToWifi(String bssid) {
        // Each match creates a new WiFiConnectionManager; its status callbacks are forwarded to
        // the connector listener unless destroy has cleared it.
        new WiFiConnectionManager(mWifiManager, new WiFiConnectionStatusListener() {
            @Override
            public void connectionStatusSuccessful() {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onWifiConnectionSuccess();
                }
            }

            @Override
            public void connectionStatusFailed(ActionResponseType responseType, WiFiConnectionError error) {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onWifiConnectionError(mWifiManager, responseType, error.getValue());
                }
            }

            @Override
            public void connectionStatusProgress(int progress) {
                if (mWifiConnectorListener != null) {
                    mWifiConnectorListener.onConnectionStatusProgress(progress);
                }
            }
        }).connectWifi(mMaxSSID, mPassword, mSecurityType, mListOfBSSID, bssid);
    }
}
