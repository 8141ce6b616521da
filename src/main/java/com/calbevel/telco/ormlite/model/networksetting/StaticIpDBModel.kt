/*
 * Maps one row of the lanIPConfiguration table through ORMLite. Each row pairs an alias and MAC
 * address with an IPv4 address, an idx and an enable flag, tagged with emailId.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "lanIPConfiguration")
class StaticIpDBModel {

    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "idx")
    var idx: String? = null

    @DatabaseField(columnName = "enable")
    var enable: String? = null

    @DatabaseField(columnName = "alias")
    var alias: String? = null

    @DatabaseField(columnName = "macAddress")
    var macAddress: String? = null

    @DatabaseField(columnName = "ipv4Address")
    var ipv4Address: String? = null

    var swipeToRefresh: Boolean = false

    override fun toString(): String {
        return ("\n StaticIpModel Response\n"
                + " enable='" + enable + "', alias='" + alias + "'\n"
                + " macAddress='" + macAddress + "', ipv4Address='" + ipv4Address + "'");
    }
}
