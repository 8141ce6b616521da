/*
 * Holds one wireless entry from a JSON response, with its container, index, enable and status
 * values, SSID, passphrase, security settings and radio settings. Gson fills every property as a
 * nullable string, so numbers such as channel or power are never converted. A key the reply omits
 * leaves its property null.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

class WiFiBHModel {
    /**
     * Each key string in these annotations fixes the JSON name, so renaming a property is harmless
     * only while its annotation is left unchanged.
     */
    @SerializedName("CONTAINER")
    var container: String? = null

    @SerializedName("IDX")
    var idx: String? = null

    @SerializedName("ENABLE")
    var enable: String? = null

    @SerializedName("STATUS")
    var status: String? = null

    @SerializedName("SSIDNAME")
    var ssidName: String? = null

    @SerializedName("PASSPHRASE")
    var passPhrase: String? = null

    @SerializedName("SECURITYMODE")
    var securityMode: String? = null

    @SerializedName("SECURITYMETHOD")
    var securityMethod: String? = null

    @SerializedName("BAND")
    var band: String? = null

    /**
     * MODE, BANDWIDTH and SIDEBAND are separate keys, and each keeps whatever text the reply
     * sends.
     */
    @SerializedName("MODE")
    var mode: String? = null

    @SerializedName("BANDWIDTH")
    var bandWidth: String? = null

    @SerializedName("SIDEBAND")
    var sideBand: String? = null

    /**
     * AUTOCHANNEL and CHANNEL are kept side by side as given, and no code here checks one against
     * the other.
     */
    @SerializedName("AUTOCHANNEL")
    var autoChannel: String? = null

    @SerializedName("CHANNEL")
    var channel: String? = null

    @SerializedName("POWER")
    var power: String? = null

    /**
     * The WLSET and WLACSDFS values are stored under the property names wlSet and wlaCSDFS, while
     * DFS has its own key and property.
     */
    @SerializedName("WLSET")
    var wlSet: String? = null

    /**
     * The capitalisation of wlaCSDFS does not matter to parsing, because Gson matches on the
     * annotation's WLACSDFS.
     */
    @SerializedName("WLACSDFS")
    var wlaCSDFS: String? = null

    @SerializedName("DFS")
    var dfs: String? = null

    /**
     * The header line reads DeviceCapabilities. The output covers every field except wlSet and
     * wlaCSDFS, two per line with each value in single quotes.
     */
    override fun toString(): String {
        return "\n" +
                " DeviceCapabilities\n" +
                " container='" + container + '\'' +
                ", idx='" + idx + '\'' +
                "\n" +
                " enable='" + enable + '\'' +
                ", status='" + status + '\'' +
                "\n" +
                " ssidName='" + ssidName + '\'' +
                ", passPhrase='" + passPhrase + '\'' +
                "\n" +
                " securityMode='" + securityMode + '\'' +
                ", securityMethod='" + securityMethod + '\'' +
                "\n" +
                " band='" + band + '\'' +
                ", mode='" + mode + '\'' +
                "\n" +
                " bandWidth='" + bandWidth + '\'' +
                ", sideBand='" + sideBand + '\'' +
                "\n" +
                " autoChannel='" + autoChannel + '\'' +
                ", channel='" + channel + '\'' +
                "\n" +
                " dfs='" + dfs + '\'' +
                ", power='" + power + '\''
    }
}
