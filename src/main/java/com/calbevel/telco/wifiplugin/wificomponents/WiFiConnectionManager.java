/*
 * Joins the device to a given Wi-Fi network through a state machine. connectWifi stores the SSID,
 * password and security type, sets restartSteps and posts the connectToRouter runnable on a
 * Handler. Each run handles one state and reposts itself with a delay. The states go from building
 * a WifiConfiguration, to replacing any saved entry with the same SSID, to a disconnect, enable
 * and reconnect sequence, to polling the supplicant state, and last to checking the gateway
 * address. Progress goes to the listener as 20, 40, 60, 80 and 100, and the chain ends when the
 * listener gets a success or failure call.
 */
package com.calbevel.telco.wifiplugin.wificomponents;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.calbevel.telco.utils.ValidationUtil;
import com.calbevel.telco.wifiplugin.enums.ActionResponseType;
import com.calbevel.telco.wifiplugin.wificallbacks.WiFiConnectionStatusListener;
import com.calbevel.telco.wifiplugin.wifiutils.WiFiConnectionError;
import com.calbevel.telco.wifiplugin.wifiutils.WiFiOnBoardingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFiConnectionManager is used configure satellite SSID and password into Wi-Fi.
 */
class WiFiConnectionManager {

    private static final String TAG = WiFiConnectionManager.class.getSimpleName();
    /**
     * Wait in milliseconds between most steps. SWITCH_MORE_DELAY, 6000 ms, is used after enable
     * and reconnect and between status polls, which take longer to settle.
     */
    private static final long SWITCH_DELAY = 2500;
    private static final long SWITCH_MORE_DELAY = 6000;
    /**
     * Ids for nextState. The values 0 and 1 are also reused as sub-step markers for currentState
     * inside ENABLE_NEW_NW.
     */
    private static final int INITIAL_CONFIG_NW = 0;
    private static final int ADD_NEW_NW = 1;
    private static final int ENABLE_NEW_NW = 2;
    private static final int GET_CONN_STATUS = 3;
    private static final int GET_GW_IP_ADDR = 4;
    /**
     * Receives progress values and the success or failure outcome; the runnable calls it directly,
     * while updateProgress checks it for null first.
     */
    private WiFiConnectionStatusListener wiFiConnectionStatusListener;
    /**
     * 0 selects WEP, 1 WPA or WPA2 PSK, and 2 an open network; any other value gets only the
     * shared protocol and cipher bits, with no key management set.
     */
    private int mSecurityType;

    /**
     * Static, so the bssid passed most recently to any instance is the one held here.
     */
    private static String mBssid;
    private String networkSSID;
    private String networkPass;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object, and every step runs on that thread.
     */
    private Handler handler;
    /**
     * Retry counter shared across steps. It counts failed addNetwork calls, is cleared after a
     * successful add, and then counts status polls that have not completed. ENABLE_NEW_NW declares
     * a local of the same name that hides it.
     */
    private int loop_cnt = 0;
    private WifiManager wifiMgr;
    /**
     * Read and cleared by the next run, which then resets the runnable's own fields; those fields
     * live inside the anonymous class and cannot be reset from here.
     */
    private boolean restartSteps = false;


    WiFiConnectionManager(WifiManager wifiMgr, WiFiConnectionStatusListener wfConnectionListener) {
        this.wifiMgr = wifiMgr;
        this.wiFiConnectionStatusListener = wfConnectionListener;
        handler = new Handler();
    }

    /**
     * Insert the new MAX_SSID into the wifi network configuration list.
     * @param SSID     New SSID which need to be save into the network configuration
     * @param password New password which need to be save into the network configuration
     */
    void connectWifi(String SSID, String password, int securityType, ArrayList<String> mACAddressesList, String bssid) {
        this.networkSSID = SSID;
        this.networkPass = password;
        this.mSecurityType = securityType;
        WiFiConnectionManager.mBssid = bssid;
        restartSteps = true;

        // The first step runs 2.5 s later on the handler's thread.
        handler.postDelayed(connectToRouter, SWITCH_DELAY);
    }

    /**
     * Holds the per-attempt state in its own fields, which survive from one run to the next.
     * nextState picks the step. Each case either reposts this runnable or reports an outcome, and
     * reporting an outcome ends the chain.
     */
    private final Runnable connectToRouter = new Runnable() {
        int nextState = INITIAL_CONFIG_NW;
        WifiConfiguration conf = new WifiConfiguration();
        // networkId is what addNetwork returned, currentState is the sub-step of ENABLE_NEW_NW,
        // and noOfRetries counts how often the device was seen on a different network.
        int networkId, currentState = -1, noOfRetries = 0;
        boolean enableNetwork;

        @Override
        public void run() {
            // A fresh WifiConfiguration is needed because the previous one keeps every bit set
            // during an earlier attempt.
            if (restartSteps) {
                restartSteps = false;
                nextState = INITIAL_CONFIG_NW;
                conf = new WifiConfiguration();
                currentState = -1;
                noOfRetries = 0;
                loop_cnt = 0;
            }

            switch (nextState) {
                case INITIAL_CONFIG_NW:
                    // |---------------------------------------STEP 1---------------------------------------|
                    // Get the new network information

                    updateProgress(20);

                    // Wrapped in double quotes so the SSID is read as plain text; for example,
                    // MyNet is stored as "MyNet" with the quotes.
                    conf.SSID = "\"" + networkSSID + "\"";
                    // These protocol and cipher bits are set for every security type, so the
                    // profile accepts WPA2, WPA and WEP group ciphers alike.
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN); // WPA2
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP); // WPA2
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA); // WPA
                    conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP); // WPA
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                    conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);

                    // WEP SECURITY TYPE
                    if (mSecurityType == 0) {
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

                        // hex key for 40 or 104 bit
                        if ((networkPass.length() == 10 || networkPass.length() == 26)) {
                            conf.wepKeys[0] = networkPass;
                        } else {
                            // Any other length is quoted so it is read as an ASCII key; for
                            // example, a 5-character key abcde is stored as "abcde".
                            conf.wepKeys[0] = "\"".concat(networkPass).concat("\"");
                        }

                        // Sends with slot 0, the only slot filled above.
                        conf.wepTxKeyIndex = 0;
                    }
                    // WPA2 PSK or WPA PSK SECURITY TYPE
                    else if (mSecurityType == 1) {
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK); // WPA2
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP); // WPA2
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP); // WPA2
                        // Quoted so the passphrase is read as ASCII text rather than as a raw hex
                        // key.
                        conf.preSharedKey = "\"" + networkPass + "\"";
                    }
                    // OPEN SECURITY TYPE
                    else if (mSecurityType == 2) {
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        // Clears the auth algorithms so an open network carries no WEP
                        // authentication settings.
                        conf.allowedAuthAlgorithms.clear();
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP); // WPA2 &  WPA
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP); // WPA2
                    }

                    // The result is not checked here; the next step checks isWifiEnabled after the
                    // 2.5 s delay.
                    if(wifiMgr!=null) { wifiMgr.setWifiEnabled(true); }

                    nextState = ADD_NEW_NW;
                    handler.postDelayed(connectToRouter, SWITCH_DELAY);
                    break;
                case ADD_NEW_NW:
                    // |---------------------------------------STEP 2---------------------------------------|
                    // Add new configuration into the wifi network configuration list

                    updateProgress(40);

                    // If Wi-Fi is still off, the attempt fails with CONNECTION_WIFI_DISABLE and
                    // returns without reposting, which stops the chain.
                    if (wifiMgr.isWifiEnabled()){
                        List<WifiConfiguration> mWifiConfigurations = wifiMgr.getConfiguredNetworks();
                        // Removes the first saved entry whose quoted SSID matches, so the new
                        // profile replaces it instead of sitting beside it; the break means only
                        // one match is removed.
                        for (WifiConfiguration wifiConfiguration : mWifiConfigurations) {
                            if(wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals("\"" + networkSSID + "\"")){
                             wifiMgr.removeNetwork(wifiConfiguration.networkId);
                                break;
                            }
                        }
                    } else{
                        wiFiConnectionStatusListener.connectionStatusFailed
                                (ActionResponseType.WIFI_CONNECTION_FORGET, WiFiConnectionError.CONNECTION_WIFI_DISABLE);
                        return;
                    }

                    // Returns the new network id, or -1 if the add fails.
                    networkId = wifiMgr.addNetwork(conf);

                    // Saved after every add attempt, and saved again once the add succeeds.
                    wifiMgr.saveConfiguration();

                    // addNetwork returns -1 on failure. This step then runs again 2 s later, up to
                    // 3 more times, so the handler's thread is not put to sleep.
                    if (networkId == -1 && loop_cnt < 3) {
                        loop_cnt++;
                        handler.postDelayed(connectToRouter, 2000);
                        break;
                    }

                    // Reached on the fourth -1 in a row: loop_cnt goes 0, 1, 2, 3 over the retries
                    // and then the test above fails. The pending runs are cleared and the attempt
                    // fails.
                    if (networkId == -1) {
                        wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_FORGET, WiFiConnectionError.CONNECTION_FAILED_UNEXPECTED_SCENARIO);
                        handler.removeCallbacks(connectToRouter);
                        return;
                    } else {
                        wifiMgr.saveConfiguration();
                    }

                    // Cleared so that counting status polls in GET_CONN_STATUS starts from zero.
                    loop_cnt = 0;
                    nextState = ENABLE_NEW_NW;

                    handler.postDelayed(connectToRouter, SWITCH_DELAY);

                    break;
                case ENABLE_NEW_NW:

                    // |---------------------------------------STEP 3---------------------------------------|
                    // Disconnect and enable the newly added wifi configuration

                    updateProgress(60);
                    // This state runs three times, stepping through currentState: disconnect,
                    // enable, reconnect.
                    if (currentState == -1) {
                        // Drops the current link first, so the enable that follows starts from a
                        // disconnected state.
                        wifiMgr.disconnect();
                        currentState = INITIAL_CONFIG_NW;
                        handler.postDelayed(connectToRouter, SWITCH_DELAY);
                    } else if (currentState == INITIAL_CONFIG_NW) {
                        // Calls enableNetwork back to back with no pause, at most 10 times; for
                        // example, ten false results in a row bring the local counter to 10 and
                        // break. The true argument also asks the system to connect to this
                        // network.
                        int loop_cnt = 0;
                        while (!(enableNetwork = wifiMgr.enableNetwork(networkId, true)) && networkId != -1) {
                            loop_cnt++;
                            if (loop_cnt == 10) {
                                break;
                            }
                        }
                        currentState = ADD_NEW_NW;
                        // Uses the longer delay so the enable can take effect before the
                        // reconnect.
                        handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                    } else if (currentState == ADD_NEW_NW) {
                        // Last sub-step; nextState moves to polling, so this state is not run
                        // again unless the device turns up on another network.
                        wifiMgr.reconnect();
                        nextState = GET_CONN_STATUS;
                        handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                    }

                    break;

                case GET_CONN_STATUS:
                    // Wait until the device has joined the new network, retrying otherwise

                    updateProgress(80);

                    // A network id of -1 means the device is not yet on any network, so it counts
                    // as still on track, along with this network's own id.
                    if (wifiMgr.getConnectionInfo().getNetworkId() == networkId || wifiMgr.getConnectionInfo().getNetworkId() == -1) {
                        // COMPLETED means authentication has finished, so the gateway check can
                        // run.
                        if (wifiMgr.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {
                            nextState = GET_GW_IP_ADDR;
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                        } else {
                            // Post-increment: incomplete polls with loop_cnt 0 to 5 repost, and
                            // the seventh (loop_cnt 6) moves on anyway. That gives at most 6 extra
                            // waits of 6 s, so 36 s, before the gateway check.
                            if (loop_cnt++ >= 6) {
                                nextState = GET_GW_IP_ADDR;
                                handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                            } else {
                                handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                            }
                        }
                    } else {
                        // The device joined another network, so it goes back through disconnect,
                        // enable and reconnect. noOfRetries is reset by connectWifi, so the second
                        // mismatch of an attempt sends it to GET_GW_IP_ADDR.
                        nextState = ENABLE_NEW_NW;
                        currentState = -1;
                        noOfRetries++;
                        handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);

                        if (noOfRetries == 2) {
                            nextState = GET_GW_IP_ADDR;
                            handler.postDelayed(connectToRouter, SWITCH_MORE_DELAY);
                        }
                    }

                    break;
                case GET_GW_IP_ADDR:
                    // Verify the connection by checking the gateway address

                    updateProgress(100);
                    // Success needs the device on this network with the supplicant ASSOCIATED or
                    // COMPLETED. Otherwise the attempt fails as an LCA failure with an
                    // incorrect-credential error.
                    if (wifiMgr.getConnectionInfo().getNetworkId() == networkId &&
                            (wifiMgr.getConnectionInfo().getSupplicantState() == SupplicantState.ASSOCIATED ||
                                    wifiMgr.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED)) {

                        // A null gateway is reported as an unexpected-scenario failure.
                        String gwAddr = WiFiOnBoardingUtil.getGWAddr(wifiMgr);
                        if (gwAddr == null) {
                            wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_FORGET, WiFiConnectionError.CONNECTION_FAILED_UNEXPECTED_SCENARIO);
                            handler.removeCallbacks(connectToRouter);
                        } else {
                            // A gateway that is not IPv4 gets one re-enable and reconnect, each 2 s
                            // apart through the handler rather than in a sleep, and then one more
                            // read. If it is still invalid, a router error is reported.
                            if(!ValidationUtil.INSTANCE.isValidIPV4(gwAddr)){
                                enableNetwork = wifiMgr.enableNetwork(networkId, true);
                                handler.postDelayed(() -> {
                                    wifiMgr.reconnect();
                                    handler.postDelayed(() -> {
                                        String gateway = WiFiOnBoardingUtil.getGWAddr(wifiMgr);
                                        if (gateway == null || !ValidationUtil.INSTANCE.isValidIPV4(gateway)) {
                                            wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_FAIL, WiFiConnectionError.CONNECTION_FAILED_ROUTER_ERROR);
                                            handler.removeCallbacks(connectToRouter);
                                        } else {
                                            wiFiConnectionStatusListener.connectionStatusSuccessful();
                                            handler.removeCallbacks(connectToRouter);
                                        }
                                    }, 2000);
                                }, 2000);
                            } else {
                                // A gateway that is already a valid IPv4 address ends the attempt
                                // with success.
                                wiFiConnectionStatusListener.connectionStatusSuccessful();
                                handler.removeCallbacks(connectToRouter);
                            }
                        }
                    } else {
                        wiFiConnectionStatusListener.connectionStatusFailed(ActionResponseType.WIFI_CONNECTION_LCA_FAIL, WiFiConnectionError.CONNECTION_FAILED_INCORRECT_CREDENTIAL);
                        handler.removeCallbacks(connectToRouter);
                    }
                    break;
            }
        }
    };

    /**
     * Blocks the calling thread; 2 gives 2000 ms. An interrupt ends the sleep early and is only
     * printed, and the interrupt flag stays cleared.
     */
    public void delay(int sec) {
        try {
            Thread.sleep(sec * 1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Progress is skipped when no listener was given.
     */
    private void updateProgress(int value){
        if(wiFiConnectionStatusListener != null) {
            wiFiConnectionStatusListener.connectionStatusProgress(value);
        }
    }
}
