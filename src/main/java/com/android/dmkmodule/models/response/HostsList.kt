/*
 * Gson-mapped record for one host entry from the HOSTS list: MAC and IP address, host name, active
 * flag, lease and last-access values, index and app-client flag, all kept as nullable strings.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class HostsList {
    @SerializedName("CONTAINER")
    var container: String? = null

    @SerializedName("MACADDRESS")
    var macAddress: String? = null

    @SerializedName("IPADDRESS")
    var ipAddress: String? = null

    @SerializedName("HOSTNAME")
    var hostName: String? = null

    @SerializedName("ACTIVE")
    var active: String? = null

    @SerializedName("LEASE")
    var lease: String? = null

    @SerializedName("LASTACCESSED")
    var lastAccessed: String? = null

    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("APPCLIENT")
    var appClient: String? = null
    /**
     * Builds a multi-line log string covering every field, with null for any key missing from the
     * JSON.
     */
    override fun toString(): String {
        return "\n HostsList Response\n container='$container', macAddress='$macAddress'" +
                "\n ipAddress='$ipAddress', hostName='$hostName'" +
                "\n active='$active', lease='$lease'" +
                "\n lastAccessed='$lastAccessed', idx='$idx'" +
                "\n appClient='$appClient'"
    }
}
