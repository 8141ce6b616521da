package com.calbevel.telco.wifiplugin.wificallbacks;

import com.calbevel.telco.wifiplugin.enums.ActionResponseType;
import com.calbevel.telco.wifiplugin.wifiutils.WiFiConnectionError;

/**
 * WiFiConnectionManager sends progress as 20, 40, 60, 80 and 100. A value can repeat while a step
 * is retried.
 */
public interface WiFiConnectionStatusListener {

    /**
     * Connection status will get as success.
     */
     void connectionStatusSuccessful();

    /**
     * Connection status will get as progress.
     */
     void connectionStatusProgress(int progress);

    /**
     * Connection status will get as failed.
     */
     void connectionStatusFailed(ActionResponseType response, WiFiConnectionError error);

}
