/*
 * Holds one guest wireless entry from a JSON response, and WiFiGuestResponseModel keeps separate
 * lists of these for its 24G and 5G keys. Each property is a nullable string annotated with both
 * its JSON key and @Expose, so it still maps when Gson is set to skip fields lacking @Expose. It
 * carries the same container, index, SSID, security and radio keys as WiFiBHModel, plus
 * SECURITYENC and GUEST_NW_EN, but not WLSET, WLACSDFS or DFS.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WifiGuestModel {
    /**
     * The container and index values identify the entry as the reply sends them, and are never
     * parsed into numbers here.
     */
    @SerializedName("CONTAINER")
    @Expose
    var container: String? = null

    @SerializedName("IDX")
    @Expose
    var idx: String? = null

    @SerializedName("ENABLE")
    @Expose
    var enable: String? = null

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    /**
     * Unlike in WiFiBHModel, these two properties are spelled ssidname and passphrase in lower
     * case, though the JSON keys SSIDNAME and PASSPHRASE are the same.
     */
    @SerializedName("SSIDNAME")
    @Expose
    var ssidname: String? = null

    @SerializedName("PASSPHRASE")
    @Expose
    var passphrase: String? = null

    @SerializedName("SECURITYMODE")
    @Expose
    var securityMode: String? = null

    @SerializedName("SECURITYMETHOD")
    @Expose
    var securityMethod: String? = null

    /**
     * SECURITYENC has no counterpart in WiFiBHModel, so code shared between the two types cannot
     * read it from a WiFiBHModel.
     */
    @SerializedName("SECURITYENC")
    @Expose
    var securityEnc: String? = null

    @SerializedName("BAND")
    @Expose
    var band: String? = null

    @SerializedName("MODE")
    @Expose
    var mode: String? = null

    @SerializedName("BANDWIDTH")
    @Expose
    var bandWidth: String? = null

    @SerializedName("SIDEBAND")
    @Expose
    var sideBand: String? = null

    @SerializedName("AUTOCHANNEL")
    @Expose
    var autoChannel: String? = null

    /**
     * The channel value is stored as sent, and nothing here checks it against the AUTOCHANNEL
     * value.
     */
    @SerializedName("CHANNEL")
    @Expose
    var channel: String? = null

    @SerializedName("POWER")
    @Expose
    var power: String? = null

    /**
     * GUEST_NW_EN is found only in this guest model, and a reply without it leaves guestNwEn null.
     */
    @SerializedName("GUEST_NW_EN")
    @Expose
    var guestNwEn: String? = null


    /**
     * Reuses the DeviceCapabilities header and lists all seventeen fields in quotes. The order
     * here differs from the declarations: mode comes after power, and guestNwEn is last on the
     * same line.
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
                " ssidname='" + ssidname + '\'' +
                ", passphrase='" + passphrase + '\'' +
                "\n" +
                " securityMode='" + securityMode + '\'' +
                ", securityMethod='" + securityMethod + '\'' +
                "\n" +
                " securityEnc='" + securityEnc + '\'' +
                ", band='" + band + '\'' +
                "\n" +
                " bandWidth='" + bandWidth + '\'' +
                ", sideBand='" + sideBand + '\'' +
                "\n" +
                " autoChannel='" + autoChannel + '\'' +
                ", channel='" + channel + '\'' +
                "\n" +
                " power='" + power + '\'' +
                ", mode='" + mode + '\'' +
                ", guestNwEn='" + guestNwEn + '\''
    }
}
