package com.android.dmkmodule.wifiplugin.wifiutils;

import android.net.Network;

import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes;

import java.util.List;
import java.util.Map;

/**
 * Receives the results of one HTTP or HTTPS call; each response callback carries the WOBAAPITypes
 * of the call, so one listener can tell several calls apart.
 */
public interface IWOBACallerResponse {
     /**
     * Callback when the Wi-Fi network becomes available
     */

     void onWifiNetworkAvailable(Network network);

     /**
      * Callback to send back response code for any HTTPS or HTTP call
      */
     void onResponseCode(WOBAAPITypes wobaapiTypes,String responseCode);

     /**
      * Callback to send back response message for any HTTPS or HTTP call
      */
     void onResponseMessage(WOBAAPITypes wobaapiTypes, String responseMessage);

     /**
      * Callback to send back response header for any HTTPS or HTTP call
      */
     void onResponseHeader(WOBAAPITypes wobaapiTypes, Map<String, List<String>> responseHeader);

    /**
     * Callback to send back response content for any HTTPS or HTTP call
     */
     void onResponseContent(WOBAAPITypes wobaapiTypes, String responseContent);

    /**
     * Callback on error if fails to make HTTPS or HTTP call
     */
     void onError(WOBAAPITypes wobaapiTypes,String errorMessage);

}
