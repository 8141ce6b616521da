/*
 * Maps a parental-control summary row in the PCDBModel table: an email_id, an enable flag, and
 * profile and blocked-URL counts, all kept as strings.
 */
package com.calbevel.telco.ormlite.model.parentalcontrol

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "PCDBModel")
class PCDBModel() {
    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "ENABLE")
    var enable: String? = null

    /**
     * The counts are text, so callers must parse them, and a non-numeric value is stored exactly
     * as given.
     */
    @DatabaseField(columnName = "NUM_OF_PROFILES")
    var numOfProfiles: String? = null

    @DatabaseField(columnName = "NUM_OF_URLS_BLCK")
    var numOfUrlsBlck: String? = null

    override fun toString(): String {
        return "\n StaticIpModel Response" +
                "\n enable='" + enable + '\''.toString() +
                ", numOfProfiles='" + numOfProfiles + '\''.toString() +
                "\n numOfUrlsBlck='" + numOfUrlsBlck + '\''

    }
}
