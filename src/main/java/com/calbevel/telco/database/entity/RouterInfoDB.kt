/*
 * Maps one row of the ROUTERINFO table to a mutable object that ORMLite reads and writes by
 * reflection on the annotated fields. Every column except the generated key is nullable, so a row
 * can be saved with only some device details filled in and the rest stored as NULL. Two foreign
 * fields link a router to a parent row in this same table and to a user row, so routers can be
 * chained under one another and grouped by user.
 */
package com.calbevel.telco.database.entity

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "ROUTERINFO")
class RouterInfoDB : Serializable {

    /**
     * ORMLite treats the default 0 as unset on create, so the database assigns the key and the
     * library writes it back into this field.
     */
    @DatabaseField(columnName = "ROUTERID", generatedId = true) //routerId is Primary Key => unique is true
    var routerId: Int = 0

    @DatabaseField(columnName = "SERIALKEY")
    var serialKey: String? = null

    @DatabaseField(columnName = "SSID")
    var ssid: String? = null

    @DatabaseField(columnName = "OBCOMPLETE")
    var obCompleted: Int? = null

    @DatabaseField(columnName = "CHANGELOG")
    var changelog: String? = null

    @DatabaseField(columnName = "DAYLIGHTENABLE")
    var isDayLightEnabled: String? = null

    @DatabaseField(columnName = "TIMEZONEENABLE")
    var isTimeZoneEnabled: String? = null

    @DatabaseField(columnName = "DOWNLOADLINKRATEAVG")
    var downloadLinkRate: String? = null

    @DatabaseField(columnName = "DOWNLOADSPEED")
    var downloadSpeed: String? = null

    @DatabaseField(columnName = "EXTENDERFW")
    var extenderfw: String? = null

    @DatabaseField(columnName = "FIRMWARE")
    var firmware: String? = null

    @DatabaseField(columnName = "FRIENDLYNAME")
    var friendlyName: String? = null

    @DatabaseField(columnName = "IPADDRESS")
    var ipaddress: String? = null

    @DatabaseField(columnName = "LANIPADDRESS")
    var lanipaddress: String? = null

    @DatabaseField(columnName = "LATESTVERSION")
    var latesversion: String? = null

    @DatabaseField(columnName = "LEDENABLED")
    var ledenabled: Boolean? = null

    @DatabaseField(columnName = "LOCALTIMEZONE")
    var localtimezone: String? = null

    @DatabaseField(columnName = "MACADDRESS")
    var macAddress: String? = null

    @DatabaseField(columnName = "CLIENTMACADDRESS")
    var clientMacAddress: String? = null

    @DatabaseField(columnName = "MODELNAME")
    var modelName: String? = null

    @DatabaseField(columnName = "MODELNUMBER")
    var modelNumber: String? = null

    @DatabaseField(columnName = "NUMCLIENTS")
    var numClients: Int? = null

    @DatabaseField(columnName = "SERIALNUM")
    var serialNum: String? = null

    @DatabaseField(columnName = "SWVERSION")
    var swversion: String? = null

    @DatabaseField(columnName = "TIMEZONE")
    var timezone: String? = null

    @DatabaseField(columnName = "UPLOADLINKRATEAVG")
    var uploadLinkRate: String? = null

    @DatabaseField(columnName = "UPLOADSPEED")
    var uploadSpeed: String? = null

    @DatabaseField(columnName = "WANMACADDRESS")
    var wanMacAddress: String? = null

    @DatabaseField(columnName = "WANIPADDRESS")
    var wanipaddress: String? = null

    /**
     * Self-reference: only the parent's ROUTERID is stored in this column, and on a plain query
     * the loaded parent object carries just that id, with its other fields null until it is
     * refreshed.
     */
    @DatabaseField(columnName = "ROUTERPARENTID",foreign = true, foreignColumnName = "ROUTERID")
    var routerParentIdDB: RouterInfoDB? = null

    /**
     * Stores only the linked user's USERID value; as with the parent router, the other fields of
     * the loaded object stay unset unless it is refreshed.
     */
    @DatabaseField(columnName = "USERID",foreign = true, foreignColumnName = "USERID")
    var userIdDB: UserInfoDB? = null

    @DatabaseField(columnName = "CREATEDAT")
    var createdAt: Long? = null

    @DatabaseField(columnName = "MODIFIEDAT")
    var modifiedAt: Long? = null

    @DatabaseField(columnName = "CHANNEL24")
    var channel24: Int? = null

    @DatabaseField(columnName = "CHANNEL5")
    var channel5: Int? = null

    @DatabaseField(columnName = "CHANNEL5_2")
    var channel5_2: Int? = null

    @DatabaseField(columnName = "ROUTERTYPE")
    var routerType: String? = null

    @DatabaseField(columnName = "BRIGHTNESS")
    var brightness: Int? = null

    @DatabaseField(columnName = "ISACTIVE")
    var isActive: Int? = null

    @DatabaseField(columnName = "BSSID")
    var bssid: String? = null

}
