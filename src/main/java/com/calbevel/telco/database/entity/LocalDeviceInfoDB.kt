/*
 * Maps a device row to its own ORMLite table, with the same stored columns as DeviceInfoDB but
 * without in-memory fields or comparators, so every field here is persisted. Most values are
 * stored as text. rssi and isActive are Int, isBlocked is Boolean, and createdAt and modifiedAt
 * are Long. Any of these may be null.
 */
package com.calbevel.telco.database.entity

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable
class LocalDeviceInfoDB : Serializable {

    /**
     * ORMLite assigns this id on create, so new rows do not set it by hand.
     */
    @DatabaseField(generatedId = true,columnName = "id")
    public var id: Int = 0

    @DatabaseField(columnName = "MACADDRESS")
    public var macaddress: String? = null

    @DatabaseField(columnName = "IPADDRESS")
    public var ipaddress: String? = null

    @DatabaseField(columnName = "FRIENDLYNAME")
    public var friendlyname: String? = null

    @DatabaseField(columnName = "DOWNLOADLINKRATE")
    public var downloadlinkRate: String? = null

    @DatabaseField(columnName = "UPLOADLINKRATE")
    public var uploadlinkRate: String? = null

    @DatabaseField(columnName = "OPERBAND")
    public var operband: String? = null

    @DatabaseField(columnName = "CHANNEL")
    public var channel: String? = null

    @DatabaseField(columnName = "SECURITYMETHOD")
    public var security: String? = null

    @DatabaseField(columnName = "RSSI")
    public var rssi: Int? = null

    @DatabaseField(columnName = "SIGNALLEVEL")
    public var signalLevel: String? = null

    @DatabaseField(columnName = "PARENTSSID")
    public var parentSSID: String? = null

    @DatabaseField(columnName = "ACCESSIBLETYPE")
    public var accessibleType: String? = null

    @DatabaseField(columnName = "DEVICETYPE")
    public var devicetype: String? = null

    @DatabaseField(columnName = "LASTACCESSED")
    public var lastaccessed: String? = null

    @DatabaseField(columnName = "ISACTIVE")
    public var isActive: Int? = null

    @DatabaseField(columnName = "ISBLOCKED")
    public var isBlocked: Boolean? = null

    @DatabaseField(columnName = "CREATEDAT")
    public var createdAt: Long? = null

    @DatabaseField(columnName = "MODIFIEDAT")
    public var modifiedAt: Long? = null

    /**
     * Foreign column holding the linked RouterInfoDB's ROUTERID. A query fills only that key into
     * the object unless it is refreshed.
     */
    @DatabaseField(columnName = "ROUTERID", foreign = true,foreignColumnName = "ROUTERID")
    public var routerIdDB: RouterInfoDB? = null
}
