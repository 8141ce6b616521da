/*
 * Maps one row of the FrontHaulMainWiFiDB table to an object through ORMLite annotations. Each row
 * holds one set of Wi-Fi radio and SSID settings, plus the emailId that tags it. Every setting is
 * kept as a nullable String, including flags and numbers such as channel and power, so nothing is
 * parsed or checked here. ORMLite builds instances through the implicit no-argument constructor
 * when it reads rows back.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "FrontHaulMainWiFiDB")
class FrontHaulWiFiDBModel {
    /**
     * Because generatedId is true, the database assigns this key on insert. An object that has not
     * been inserted still holds 0.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    /**
     * The same email_id column appears on every table in this package.
     */
    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "CONTAINER")
    var container: String? = null

    @DatabaseField(columnName = "IDX")
    var idx: String? = null

    @DatabaseField(columnName = "ENABLE")
    var enable: String? = null

    @DatabaseField(columnName = "STATUS")
    var status: String? = null

    @DatabaseField(columnName = "SSIDNAME")
    var ssidName: String? = null

    @DatabaseField(columnName = "PASSPHRASE")
    var passPhrase: String? = null

    @DatabaseField(columnName = "SECURITYMODE")
    var securityMode: String? = null

    @DatabaseField(columnName = "SECURITYMETHOD")
    var securityMethod: String? = null

    @DatabaseField(columnName = "SECURITYENC")
    var securityEnc: String? = null

    @DatabaseField(columnName = "BAND")
    var band: String? = null

    @DatabaseField(columnName = "MODE")
    var mode: String? = null

    @DatabaseField(columnName = "BANDWIDTH")
    var bandWidth: String? = null

    @DatabaseField(columnName = "SIDEBAND")
    var sideBand: String? = null

    @DatabaseField(columnName = "AUTOCHANNEL")
    var autoChannel: String? = null

    @DatabaseField(columnName = "CHANNEL")
    var channel: String? = null

    @DatabaseField(columnName = "WLCHANNEL")
    var wlChannel: String? = null

    @DatabaseField(columnName = "POWER")
    var power: String? = null

    @DatabaseField(columnName = "SSIDADVERTISEMENTENABLED")
    var ssidAdvertisementEnabled: String? = null

    @DatabaseField(columnName = "GUEST_NW_EN")
    var guestNwEn: String? = null

    @DatabaseField(columnName = "OPERFREQBAND")
    var operFreqBand: String? = null

    /**
     * Builds a multi-line dump under a fixed header, with two fields per line from container
     * through ssidAdvertisementEnabled. It leaves out id, emailId, guestNwEn and operFreqBand. A
     * null field prints as the text null, for example ssidName='null'.
     */
    override fun toString(): String {
        return ("\n SpeedTest Response\n"
                + " container='" + container + "', idx='" + idx + "'\n"
                + " enable='" + enable + "', status='" + status + "'\n"
                + " ssidName='" + ssidName + "', passPhrase='" + passPhrase + "'\n"
                + " securityMode='" + securityMode + "', securityMethod='" + securityMethod + "'\n"
                + " securityEnc='" + securityEnc + "', band='" + band + "'\n"
                + " mode='" + mode + "', bandWidth='" + bandWidth + "'\n"
                + " sideBand='" + sideBand + "', autoChannel='" + autoChannel + "'\n"
                + " channel='" + channel + "', wlChannel='" + wlChannel + "'\n"
                + " power='" + power + "', ssidAdvertisementEnabled='" + ssidAdvertisementEnabled + "'")
    }
}
