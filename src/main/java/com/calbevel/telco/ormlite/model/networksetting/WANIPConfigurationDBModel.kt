/*
 * Maps one row of the WanIPConfiguration table through ORMLite annotations. It holds the WAN IPv4
 * settings as nullable strings, plus an email_id column and a database-generated key.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "WanIPConfiguration")
class WANIPConfigurationDBModel() {

    /**
     * Stays 0 on new objects until ORMLite creates the row and writes the generated key back into
     * this field.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "dynamicv4")
    var dynamicv4: String? = null

    @DatabaseField(columnName = "wanipv4address")
    var wanipv4address: String? = null

    @DatabaseField(columnName = "subnetmask")
    var subnetmask: String? = null

    @DatabaseField(columnName = "gatewayipv4")
    var gatewayipv4: String? = null

    @DatabaseField(columnName = "dnsipv4servers")
    var dnsipv4servers: String? = null

    /**
     * Leaves out id and emailId and puts no separator between pairs. For example, dynamicv4 "1"
     * with wanipv4address unset gives dynamicv4='1'wanipv4address='null'...
     */
    override fun toString(): String {
        return "WANIPConfigurationModel \n" +
                "dynamicv4='" + dynamicv4 + '\''.toString() +
                "wanipv4address='" + wanipv4address + '\''.toString() +
                "subnetmask='" + subnetmask + '\''.toString() +
                "gatewayipv4='" + gatewayipv4 + '\''.toString() +
                "dnsipv4servers='" + dnsipv4servers + '\''

    }
}
