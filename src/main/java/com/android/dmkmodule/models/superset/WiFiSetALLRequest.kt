/*
 * Carries the Wi-Fi settings exchanged under WIFI_SET_ALL: an enable flag, an SSID name, a
 * passphrase and a security mode, all as strings.
 */
package com.android.dmkmodule.models.superset

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WiFiSetALLRequest {

    @Expose
    @SerializedName("ENABLE")
    var enable: String? = null

    @Expose
    @SerializedName("SSIDNAME")
    var ssidname: String? = null

    @Expose
    @SerializedName("PASSPHRASE")
    var passphrase: String? = null

    @Expose
    @SerializedName("SECURITYMODE")
    var securitymode: String? = null

    override fun toString(): String {
        return "WiFiSetALLRequest(" +
                "enable=$enable," +
                " ssidname=$ssidname, " +
                "passphrase=$passphrase, " +
                "securitymode=$securitymode)"
    }

}
