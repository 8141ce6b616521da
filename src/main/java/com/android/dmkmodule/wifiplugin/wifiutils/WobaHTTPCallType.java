/*
 * Names the two WOBA call kinds: HTTPS and plain HTTP.
 */
package com.android.dmkmodule.wifiplugin.wifiutils;

public enum  WobaHTTPCallType {
    WOBA_HTTPS_CALL,
    WOBA_HTTP_CALL,
}
