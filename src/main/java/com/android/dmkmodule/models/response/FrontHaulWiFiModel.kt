/*
 * Gson-mapped description of one Wi-Fi entry: identifiers, enable state, SSID and passphrase,
 * security settings, band and channel settings, power, SSID broadcast and guest-network flags.
 * Every value, numeric-looking ones included, is held as a nullable string exactly as the JSON
 * gives it. It implements Serializable so that instances, and the lists in
 * FrontHaulWiFiResponseModel, can pass through Java serialization.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FrontHaulWiFiModel : Serializable {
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

    /**
     * Secret value; toString never prints it.
     */
    @SerializedName("PASSPHRASE")
    var passPhrase: String? = null

    @SerializedName("SECURITYMODE")
    var securityMode: String? = null

    @SerializedName("SECURITYMETHOD")
    var securityMethod: String? = null

    @SerializedName("SECURITYENC")
    var securityEnc: String? = null

    @SerializedName("BAND")
    var band: String? = null

    @SerializedName("MODE")
    var mode: String? = null

    @SerializedName("BANDWIDTH")
    var bandWidth: String? = null

    @SerializedName("SIDEBAND")
    var sideBand: String? = null

    @SerializedName("AUTOCHANNEL")
    var autoChannel: String? = null

    /**
     * Channel values stay strings, so callers must parse them before any arithmetic or comparison.
     */
    @SerializedName("CHANNEL")
    var channel: String? = null

    @SerializedName("WLCHANNEL")
    var wlChannel: String? = null

    @SerializedName("POWER")
    var power: String? = null

    @SerializedName("SSIDADVERTISEMENTENABLED")
    var ssidAdvertisementEnabled: String? = null

    @SerializedName("GUEST_NW_EN")
    var guestNwEn: String? = null
    /**
     * Masks the passphrase as **** whenever one is set and prints null only when it is absent, so
     * logs show whether a secret exists without revealing it.
     */
    override fun toString(): String {
        return "\n SpeedTest Response\n container='$container', idx='$idx'" +
                "\n enable='$enable', status='$status'" +
                "\n ssidName='$ssidName', passPhrase='${if (passPhrase == null) "null" else "****"}'" +
                "\n securityMode='$securityMode', securityMethod='$securityMethod'" +
                "\n securityEnc='$securityEnc', band='$band'" +
                "\n mode='$mode', bandWidth='$bandWidth'" +
                "\n sideBand='$sideBand', autoChannel='$autoChannel'" +
                "\n channel='$channel', wlChannel='$wlChannel'" +
                "\n power='$power', ssidAdvertisementEnabled='$ssidAdvertisementEnabled'"
    }
}
