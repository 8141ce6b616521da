/*
 * Maps one row of the TimeZoneDB table through ORMLite. Each row holds the local and general time
 * zone values and the enable and DST flags as nullable Strings, tagged with emailId.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Model for stored time zone settings
 */
@DatabaseTable(tableName = "TimeZoneDB")
class TimeZoneDBModel {

    /**
     * Because generatedId is true, the database fills this key on insert, and it stays 0 until
     * then.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "ENABLE")
    var enable: String? = null

    @DatabaseField(columnName = "LOCALTIMEZONE")
    var localTimeZone: String? = null

    @DatabaseField(columnName = "TIMEZONE")
    var timeZone: String? = null

    @DatabaseField(columnName = "DSTENABLE")
    var dstEnable: String? = null


    /**
     * Prints the four settings two per line under a fixed header. It leaves out id and emailId,
     * and null values print as null.
     */
    override fun toString(): String {
        return ("\n TIME Response\n"
                + " enable='" + enable + "', localTimeZone='" + localTimeZone + "'\n"
                + " timeZone='" + timeZone + "', dstEnable='" + dstEnable + "'");
    }
}
