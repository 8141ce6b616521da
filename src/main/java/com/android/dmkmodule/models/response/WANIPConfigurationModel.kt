/*
 * Holds the IPv4 settings found under WANSTATICIPV4 in WANResponse: a dynamic flag, an address, a
 * subnet mask, a gateway and a DNS servers value. Each one stays a raw string. The @Expose marks
 * only take effect when the Gson instance is built to exclude fields that lack them.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WANIPConfigurationModel {
    @Expose
    @SerializedName("DYNAMICV4")
    var dynamicv4: String? = null

    @Expose
    @SerializedName("WANIPV4ADDRESS")
    var wanipv4address: String? = null

    @Expose
    @SerializedName("SUBNETMASK")
    var subnetmask: String? = null

    @Expose
    @SerializedName("GATEWAYIPV4")
    var gatewayipv4: String? = null

    @Expose
    @SerializedName("DNSIPV4SERVERS")
    var dnsipv4servers: String? = null

    /**
     * The templates join the fields with no separator, so dynamicv4 "1" with every other field
     * null prints dynamicv4='1'wanipv4address='null'subnetmask='null' and so on.
     */
    override fun toString(): String {
        return "WANIPConfigurationModel \ndynamicv4='$dynamicv4'" + "wanipv4address='$wanipv4address'" +
                "subnetmask='$subnetmask'" + "gatewayipv4='$gatewayipv4'" + "dnsipv4servers='$dnsipv4servers'"
    }
}
