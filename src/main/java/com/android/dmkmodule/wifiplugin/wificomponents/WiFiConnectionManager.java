/*
 * Joins a given SSID by stepping a Handler-driven state machine: build a WifiConfiguration for the
 * security type, replace any saved entry and add it, disconnect, enable, reconnect, poll the
 * association, then check for a valid IPv4 gateway. Each step reposts the same Runnable with a
 * delay, so no thread blocks while the platform catches up. Progress goes to the listener as 20,
 * 40, 60, 80 and 100, and the run ends with exactly one of connectionStatusSuccessful or
 * connectionStatusFailed, after which pending callbacks are removed. connectWifi must be called to
 * start, and calling it again restarts from the first step.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.android.dmkmodule.enums.woba.ActionResponseType;
import com.android.dmkmodule.utils.wobaNetworkUtils.ValidatorClass;
import com.android.dmkmodule.wifiplugin.wificallbacks.WiFiConnectionStatusListener;
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiConnectionError;
import com.android.dmkmodule.wifiplugin.wifiutils.WiFiOnBoardingUtil;

import java.util.List;

/*
  Configures and connects to the WiFi network with the given SSID and password
 */
class WiFiConnectionManager {

    private static final String TAG = WiFiConnectionManager.class.getSimpleName();
    /**
     * Six seconds separates steps that wait on the radio to associate; SWITCH_DELAY's 2.5 s
     * separates configuration steps, so a clean run reaches the gateway check about 28 s after
     * connectWifi (2.5+2.5+2.5+2.5+6+6+6).
     */
    private static final long SWITCH_MORE_DELAY = 6000;
    private static final long SWITCH_DELAY = 2500;
    private static final int INITIAL_CONFIG_NW = 0;
    private WifiManager wifiMgr;
    private Handler handler;
    private String networkSSID;
    private String networkPass;
    private WiFiConnectionStatusListener wiFiConnectionStatusListener;
    private Context mContext;

    /**
     * The Handler is bound to the looper of the thread that builds this object, so every step and
     * every callback to the listener runs on that thread.
     */
    WiFiConnectionManager(WifiManager wifiManager, WiFiConnectionStatusListener wiFiConnectionStatusListener) {
        this.wifiMgr = wifiManager;
        this.wiFiConnectionStatusListener = wiFiConnectionStatusListener;
        handler = new Handler();
    }

    private int mSecurityType;
    private boolean restartConnection;

    /**
     * Only records the target and posts the first step; the context is assigned after posting,
     * which is fine because the Runnable runs later on the handler's thread.
     */
    void connectWifi(String ssid, String password, int securityType, Context context) {
        networkSSID = ssid;
        networkPass = password;
        mSecurityType = securityType;
        // Forces the Runnable back to its first step even if its own fields still hold the state
        // of an earlier attempt.
        restartConnection = true;
        loop_cnt = 0;
        handler.postDelayed(connectToRouter, SWITCH_DELAY);
        this.mContext = context;
    }

    /**
     * Shared by two steps: it counts addNetwork retries in ADD_NEW_NW, is reset to zero once a
     * network id is obtained, and then counts supplicant polls in GET_CONN_STATUS.
     */
    private int loop_cnt = 0;
    /**
     * These values also serve as sub-step codes inside ENABLE_NEW_NW, where -1, INITIAL_CONFIG_NW
     * and ADD_NEW_NW mean disconnect, enable and reconnect.
     */
    private static final int ADD_NEW_NW = 1;
    private static final int ENABLE_NEW_NW = 2;
    private static final int GET_CONN_STATUS = 3;
    private static final int GET_GW_IP_ADDR = 4;

    // State machine that configures, adds, enables and verifies the network step by step
    private final Runnable connectToRouter = new Runnable() {
        // These fields live on the single Runnable instance and survive between posts and between
        // calls to connectWifi; only the first step resets them.
        int networkId;
        int nextState = INITIAL_CONFIG_NW;
        int currentState = -1;
        int noOfRetries = 0;
        boolean enableNetwork;

        WifiConfiguration conf = new WifiConfiguration();

        public void run() {
            if (restartConnection) {
                restartConnection = false;
                nextState = INITIAL_CONFIG_NW;
            }
            switch (nextState) {
                case INITIAL_CONFIG_NW:
                    updateProgress(20);
                    nextState = -1;
                    currentState = -1;
                    noOfRetries = 0;
                    conf = new WifiConfiguration();
                    // WifiConfiguration expects a plain-text SSID wrapped in double quotes, and
                    // the same quoted form is used when matching saved networks later.
                    conf.SSID = "\"" + networkSSID + "\"";
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);

                    // Type 0 fills WEP key slot 0, type 1 sets a WPA pre-shared key, type 2 uses
                    // no key management and no key; any other value leaves key management unset.
                    if (mSecurityType == 0) {
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                        // 10 or 26 characters are taken as a hex WEP key, anything else is quoted
                        if (networkPass.length() != 10 && networkPass.length() != 26) {
                            // For example "abcde" is stored as "\"abcde\"" and read as ASCII,
                            // while a 10-character value such as "0123456789" is kept unquoted and
                            // read as hex.
                            conf.wepKeys[0] = "\"".concat(networkPass).concat("\"");
                        } else {
                            conf.wepKeys[0] = networkPass;
                        }
                        conf.wepTxKeyIndex = 0;
                    } else if (mSecurityType == 1) {
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                        conf.preSharedKey = "\"" + networkPass + "\"";
                    } else if (mSecurityType == 2) {
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        conf.allowedAuthAlgorithms.clear();

                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    }
                    if (wifiMgr != null) {
                        // WiFi is switched on here so that it has 2.5 s to come up before the next
                        // step adds the network.
                        wifiMgr.setWifiEnabled(true);
                    }
                    nextState = ADD_NEW_NW;
                    handler.postDelayed(connectToRouter, SWITCH_DELAY);
                    break;

                case ADD_NEW_NW:
                    updateProgress(40);
                    if (wifiMgr.isWifiEnabled()) {
                        // Removes the first saved entry whose SSID matches exactly, with case, so
                        // addNetwork creates a fresh entry with the new credentials; if WiFi is
                        // still off, nothing is removed.
                        for (WifiConfiguration i : wifiMgr.getConfiguredNetworks()) {
                            if (i.SSID != null && i.SSID.equals("\"" + networkSSID + "\"")) {
                                wifiMgr.removeNetwork(i.networkId);
                                break;
                            }
                        }
                    }

                    networkId = wifiMgr.addNetwork(conf);
                    wifiMgr.saveConfiguration();
                    // A failed add runs this step again 2 s later, up to 3 more times, so the
                    // handler's thread is not put to sleep.
                    if (networkId == -1 && loop_cnt < 3) {
                        loop_cnt++;
                        handler.postDelayed(connectToRouter, 2000);
                        break;
                    }

                    // As a last resort, reuse a saved entry for this SSID, compared without regard
                    // to case.
                    if (networkId == -1) {
                        networkId = getExistingNetworkId(networkSSID);
                    }
                    if (networkId == -1) {
                        // No usable network id, so the attempt ends here and no further steps run.
                        wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_FORGET, WiFiConnectionError.CONNECTION_FAILED_UNEXPECTED_SCENARIO);
                        handler.removeCallbacks(connectToRouter);
                        return;
                    }

                    wifiMgr.saveConfiguration();
                    // Resets the shared counter so the polling in GET_CONN_STATUS starts from
                    // zero.
                    loop_cnt = 0;

                    nextState = ENABLE_NEW_NW;
                    handler.postDelayed(connectToRouter, SWITCH_DELAY);
                    break;

                case ENABLE_NEW_NW:
                    updateProgress(60);
                    // The three sub-steps run one per post, so disconnect, enable and reconnect
                    // are spaced 2.5 s and then 6 s apart.
                    switch (currentState) {
                        case -1:
                            // Disconnect from the current network first
                            wifiMgr.disconnect();
                            currentState = INITIAL_CONFIG_NW;
                            handler.postDelayed(connectToRouter, SWITCH_DELAY);
                            break;

                        case INITIAL_CONFIG_NW:
                            int i = 0;
                            // Calls enableNetwork up to 10 times until it returns true; the step
                            // then advances whether or not any call succeeded.
                            while (!(enableNetwork = wifiMgr.enableNetwork(networkId, true)) && networkId != -1) {
                                i++;
                                if (i == 10)
                                    break;
                            }

                            currentState = ADD_NEW_NW;
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                            break;

                        case ADD_NEW_NW:
                            wifiMgr.reconnect();
                            nextState = GET_CONN_STATUS;
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                            break;
                    }
                    break;

                case GET_CONN_STATUS:
                    updateProgress(80);
                    // The device is associated with a different network (an id of -1 means none),
                    // so the disconnect, enable and reconnect sequence is repeated; on the second
                    // such mismatch the machine moves to the final check instead, which will then
                    // report a failure.
                    if ((wifiMgr.getConnectionInfo().getNetworkId() != networkId) && (wifiMgr.getConnectionInfo().getNetworkId() != -1)) {
                        nextState = ENABLE_NEW_NW;
                        currentState = -1;
                        noOfRetries++;
                        handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                        if (noOfRetries == 2) {
                            nextState = GET_GW_IP_ADDR;
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                        }
                    } else if (wifiMgr.getConnectionInfo().getSupplicantState() != SupplicantState.COMPLETED) {
                        // Post-increment from zero allows six further polls 6 s apart, about 36 s,
                        // before giving up and going to the final check.
                        if (loop_cnt++ < 6) {
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                        } else {
                            nextState = GET_GW_IP_ADDR;
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                        }
                    } else {
                        nextState = GET_GW_IP_ADDR;
                        handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                    }
                    break;

                case GET_GW_IP_ADDR:
                    updateProgress(100);
                    // Success needs the device on this network id with the supplicant ASSOCIATED
                    // or COMPLETED; anything else is reported as wrong credentials.
                    if (wifiMgr.getConnectionInfo().getNetworkId() == networkId &&
                            (wifiMgr.getConnectionInfo().getSupplicantState() == SupplicantState.ASSOCIATED || wifiMgr.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED)) {

                        String routurIP = WiFiOnBoardingUtil.getGWAddr(mContext);
                        // A missing gateway address is reported as an unexpected failure rather
                        // than retried.
                        if (routurIP == null) {
                            wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_FORGET, WiFiConnectionError.CONNECTION_FAILED_UNEXPECTED_SCENARIO);
                            handler.removeCallbacks(connectToRouter);
                        } else if (!ValidatorClass.isValidIPV4(routurIP)) {
                            // Enable and reconnect, then check the gateway address again, each
                            // 2 s later through the handler rather than in a sleep
                            enableNetwork = wifiMgr.enableNetwork(networkId, true);
                            // The nested posts give reconnect 2 s after re-enabling and the
                            // gateway another 2 s, about 4 s in all, before one last IPv4 check
                            // decides between success and a router error.
                            handler.postDelayed(() -> {
                                wifiMgr.reconnect();
                                handler.postDelayed(() -> {
                                    String gateway = WiFiOnBoardingUtil.getGWAddr(mContext);
                                    if (gateway == null || !ValidatorClass.isValidIPV4(gateway)) {
                                        wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_FAIL, WiFiConnectionError.CONNECTION_FAILED_ROUTER_ERROR);
                                        handler.removeCallbacks(connectToRouter);
                                    } else {
                                        wiFiConnectionStatusListener.connectionStatusSuccessful();
                                        handler.removeCallbacks(connectToRouter);
                                    }
                                }, 2000);
                            }, 2000);
                        } else {
                            wiFiConnectionStatusListener.connectionStatusSuccessful();
                            handler.removeCallbacks(connectToRouter);
                        }
                    } else {
                        wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_LCA_FAIL, WiFiConnectionError.CONNECTION_FAILED_INCORRECT_CREDENTIAL);
                        handler.removeCallbacks(connectToRouter);
                    }
                    break;
            }
        }
    };


    public void delay(int s) {
        try {
            Thread.sleep(s * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips reporting when no listener was given, so a null listener only silences progress;
     * success and failure still call it directly.
     */
    private void updateProgress(int progress) {
        if(wiFiConnectionStatusListener != null) {
            wiFiConnectionStatusListener.connectionStatusProgress(progress);
        }
    }

    /**
     * Returns the id of the first saved network whose quoted SSID matches ignoring case, or -1
     * when none match or the platform returns no list.
     */
    private int getExistingNetworkId(String SSID) {
        List<WifiConfiguration> configuredNetworks = wifiMgr.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration existingConfig : configuredNetworks) {
                if (("\"" + SSID + "\"").equalsIgnoreCase(existingConfig.SSID)) {
                    return existingConfig.networkId;
                }
            }
        }
        return -1;
    }

}
