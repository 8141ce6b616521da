/*
 * Maps one row of the GuestWiFiDB table through ORMLite, holding a guest wireless network's
 * settings from SSID and passphrase to band, channel and power. Every column is a nullable string,
 * so flags such as enable or autoChannel are kept exactly as the caller wrote them. No field
 * checks or converts its value. Only the generated id tells rows apart; email_id and IDX are
 * ordinary columns with no uniqueness rule here.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "GuestWiFiDB")
class WifiGuestDBModel() {

    /**
     * Zero until ORMLite creates the row and writes the generated key back into this field.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "CONTAINER")
    var container: String? = null

    @DatabaseField(columnName = "IDX")
    var idx: String? = null

    /**
     * Stored as text like every other setting, so callers must agree on how an on or off value is
     * spelled.
     */
    @DatabaseField(columnName = "ENABLE")
    var enable: String? = null

    @DatabaseField(columnName = "STATUS")
    var status: String? = null

    @DatabaseField(columnName = "SSIDNAME")
    var ssidname: String? = null

    @DatabaseField(columnName = "PASSPHRASE")
    var passphrase: String? = null

    @DatabaseField(columnName = "SECURITYMODE")
    var securityMode: String? = null

    @DatabaseField(columnName = "SECURITYMETHOD")
    var securityMethod: String? = null

    @DatabaseField(columnName = "SECURITYENC")
    var securityEnc: String? = null

    @DatabaseField(columnName = "BAND")
    var band: String? = null

    @DatabaseField(columnName = "BANDWIDTH")
    var bandWidth: String? = null

    @DatabaseField(columnName = "SIDEBAND")
    var sideBand: String? = null

    @DatabaseField(columnName = "AUTOCHANNEL")
    var autoChannel: String? = null

    @DatabaseField(columnName = "CHANNEL")
    var channel: String? = null

    @DatabaseField(columnName = "POWER")
    var power: String? = null

    @DatabaseField(columnName = "MODE")
    var mode: String? = null

    @DatabaseField(columnName = "GUEST_NW_EN")
    var guestNwEn: String? = null

    /**
     * Prints every column except id and emailId, mostly two per line with a comma between them,
     * and the last line holds three. A null field appears as the text null, for example
     * band='null'.
     */
    override fun toString(): String {
        return "\n WifiGuestDBModel" +
                "\n container='" + container + '\''.toString() +
                ", idx='" + idx + '\''.toString() +
                "\n enable='" + enable + '\''.toString() +
                ", status='" + status + '\''.toString() +
                "\n ssidname='" + ssidname + '\''.toString() +
                ", passphrase='" + passphrase + '\''.toString() +
                "\n securityMode='" + securityMode + '\''.toString() +
                ", securityMethod='" + securityMethod + '\''.toString() +
                "\n securityEnc='" + securityEnc + '\''.toString() +
                ", band='" + band + '\''.toString() +
                "\n bandWidth='" + bandWidth + '\''.toString() +
                ", sideBand='" + sideBand + '\''.toString() +
                "\n autoChannel='" + autoChannel + '\''.toString() +
                ", channel='" + channel + '\''.toString() +
                "\n power='" + power + '\''.toString() +
                ", mode='" + mode + '\''.toString() +
                ", guestNwEn='" + guestNwEn + '\''

    }
}
