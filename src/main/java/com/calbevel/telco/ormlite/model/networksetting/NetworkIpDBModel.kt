/*
 * Maps one row of the NetworkIpDBModel table through ORMLite, holding the LAN, WAN and gateway IP
 * strings tagged with emailId.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "NetworkIpDBModel")
class NetworkIpDBModel {
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "LANIP")
    var lanip: String? = null

    @DatabaseField(columnName = "WANIP")
    var wanip: String? = null

    @DatabaseField(columnName = "GATEWAYIP")
    var gatewayip: String? = null

    override fun toString(): String {
        return ("NetworkIp \nlanip=" + lanip + "" + "wanip=" + wanip + "" + "gatewayip=" + gatewayip)
    }
}
