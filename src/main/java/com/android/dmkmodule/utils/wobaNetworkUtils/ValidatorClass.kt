package com.android.dmkmodule.utils.wobaNetworkUtils

import android.util.Patterns
import android.webkit.URLUtil

/**
 * @see ValidatorClass - Checks the router addresses before they are used: the base URL that
 * DMKBaseLayer hands to Retrofit, and the gateway address read after joining a Wi-Fi network.
 */
object ValidatorClass {

    /**
     * True when the URL names a known scheme (http or https for the router) and matches a web
     * address, host name or IP, with an optional port.
     */
    @JvmStatic
    fun urlValidator(url: String): Boolean {
        return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()
    }

    /**
     * True for a dotted IPv4 address. 0.0.0.0, the gateway before DHCP has completed, is rejected.
     */
    @JvmStatic
    fun isValidIPV4(ipAddress: String): Boolean {
        return Patterns.IP_ADDRESS.matcher(ipAddress).matches()
    }
}
