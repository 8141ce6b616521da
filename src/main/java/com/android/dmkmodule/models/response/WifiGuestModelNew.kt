/*
 * Maps one JSON object of Wi-Fi network settings onto a Kotlin object through Gson, with every
 * value carried as a nullable string. It also renders the object back as multi-line text.
 */
package com.android.dmkmodule.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property starts as null and Gson fills it from the matching uppercase key. A key missing
 * from the JSON leaves its property null. Values such as ENABLE or CHANNEL stay strings and are
 * never turned into booleans or numbers.
 */
class WifiGuestModelNew {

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

    @SerializedName("SECURITYENC")
    @Expose
    var securityEnc: String? = null

    @SerializedName("BAND")
    @Expose
    var band: String? = null

    @SerializedName("BANDWIDTH")
    @Expose
    var bandWidth: String? = null

    @SerializedName("SIDEBAND")
    @Expose
    var sideBand: String? = null

    @SerializedName("AUTOCHANNEL")
    @Expose
    var autoChannel: String? = null

    @SerializedName("CHANNEL")
    @Expose
    var channel: String? = null

    @SerializedName("POWER")
    @Expose
    var power: String? = null

    @SerializedName("MODE")
    @Expose
    var mode: String? = null

    @SerializedName("GUEST_NW_EN")
    @Expose
    var guestNwEn: String? = null

    /**
     * Builds the text from every property through string templates, so a null property appears as
     * 'null'. The first text line is a fixed label, not a property.
     */
    override fun toString(): String {
        return """
 DeviceCapabilities
 container='$container', idx='$idx'
 enable='$enable', status='$status'
 ssidname='$ssidname', passphrase='$passphrase'
 securityMode='$securityMode', securityMethod='$securityMethod'
 securityEnc='$securityEnc', band='$band'
 bandWidth='$bandWidth', sideBand='$sideBand'
 autoChannel='$autoChannel', channel='$channel'
 power='$power', mode='$mode', guestNwEn='$guestNwEn'"""
    }
}
