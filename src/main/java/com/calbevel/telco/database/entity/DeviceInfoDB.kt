/*
 * Maps one device row to an ORMLite table and carries extra in-memory state beside it. Annotated
 * fields become columns, with a generated id and a foreign reference to RouterInfoDB. parentname,
 * drawable and isheader have no annotation, so they are not stored and come back as their defaults
 * after a query. The companion comparators sort lists of these rows, and all but parentComparator
 * may read isheader with !!, so it must be non-null before sorting.
 */
package com.calbevel.telco.database.entity

import android.graphics.drawable.Drawable

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable
import java.util.Comparator

@DatabaseTable
class DeviceInfoDB : Serializable {

    /**
     * ORMLite assigns this id when the row is created.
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

    companion object {
        /**
         * Orders by parentname. If either side is null it returns 1, so the first argument counts
         * as greater whichever side held the null.
         */
        public var parentComparator = Comparator<DeviceInfoDB> { p0, p1 ->
            if (p0.parentname != null && p1.parentname != null)
                p0.parentname!!.compareTo(p1.parentname!!)
            else
                1
        }

        /**
         * Null checks come first and run in order: a null operband on p0 gives -1 before p1 is
         * looked at, so two nulls also give -1. Any pair with a header gives 1. Otherwise the
         * bands compare in upper case, so "a" against "B" becomes "A" against "B" and "a" sorts
         * first.
         */
        public var bitrateComparator = Comparator<DeviceInfoDB> { p0, p1 ->
            if (p0.operband == null)
                -1
            else if (p1.operband == null)
                1
            else if (p0.isheader!! || p1.isheader!!)
                1
            else
                p0.operband!!.toUpperCase().compareTo(p1.operband!!.toUpperCase())
        }

        /**
         * Compares isheader, so rows that are not headers sort before headers and rows of the same
         * kind are equal. Both isheader values must be non-null.
         */
        public var headerComparator = Comparator<DeviceInfoDB> { p0, p1 ->
            p0.isheader!!.compareTo(p1.isheader!!)
        }

        /**
         * Same steps as bitrateComparator, but devicetype is compared with its case kept, so "b"
         * sorts after "A".
         */
        public var deviceTypeComparator = Comparator<DeviceInfoDB> { p0, p1 ->
            if (p0.devicetype == null)
                -1
            else if (p1.devicetype == null)
                1
            else if (p0.isheader!! || p1.isheader!!)
                1
            else
                p0.devicetype!!.compareTo(p1.devicetype!!)
        }
    }

    public var parentname: String? = null

    public var drawable: Drawable? = null

    /**
     * Defaults to false rather than null, so the !! reads in the comparators do not throw unless
     * this is set to null.
     */
    public var isheader: Boolean? = false
    /**
     * ORMLite stores only the referenced RouterInfoDB's ROUTERID in this column. The other fields
     * of the loaded object stay unset unless it is refreshed.
     */
    @DatabaseField(columnName = "ROUTERID", foreign = true,foreignColumnName = "ROUTERID")
    public  var routerIdDB :RouterInfoDB?= null

}
