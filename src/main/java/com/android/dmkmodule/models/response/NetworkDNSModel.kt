/*
 * Holds DNS data parsed by Gson: dynamic values and addresses for IPv4 and IPv6, plus server lists
 * for each. All are kept as nullable strings.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NetworkDNSModel {

    @SerializedName("DYNAMICV4")
    @Expose
    var dynamicv4: String? = null

    @SerializedName("DYNAMICV6")
    @Expose
    var dynamicv6: String? = null

    @SerializedName("IPV4ADDRESS")
    @Expose
    var dnsipv4Address: String? = null

    @SerializedName("IPV6ADDRESS")
    @Expose
    var dnsipv6Address: String? = null

    @SerializedName("DNSIPV4SERVERS")
    @Expose
    var dnsipv4servers: String? = null

    @SerializedName("DNSIPV6SERVERS")
    @Expose
    var dnsipv6servers: String? = null

    /**
     * Only the first pair follows a newline. Later pairs run together with no separator, so two
     * fields print as dynamicv4='a'dynamicv6='b', and a null field shows as 'null'.
     */
    override fun toString(): String {
        return "NetworkDNSModel " +
                "\ndynamicv4='" + dynamicv4 + '\'' +
                "dynamicv6='" + dynamicv6 + '\'' +
                "dnsipv4Address='" + dnsipv4Address + '\'' +
                "dnsipv6Address='" + dnsipv6Address + '\'' +
                "dnsipv4servers='" + dnsipv4servers + '\'' +
                "dnsipv6servers='" + dnsipv6servers + '\''
    }

}
