/*
 * Supplies one shared HostnameVerifier that returns true regardless of host name or session, nulls
 * included.
 */
package com.android.dmkmodule

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

// Accepts every host name.
internal object AcceptAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return true
    }
}
