/*
 * Each constant carries a readable description in value, for reporting why an API call could not
 * be completed.
 */
package com.android.dmkmodule.wifiplugin.wifiutils

enum class ApiCallingError(val value: String) {
    ERROR_NETWORK_OBJECT("null Network Object"),
    ERROR_URL_CONNECTION("URL connection Failure"),
    ERROR_SSL_HANDSHAKE_EXCEPTION("SSLHandshakeException"),
    ERROR_GENERAL_ERRORS("General exceptions found")
}
