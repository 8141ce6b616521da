/*
 * Maps one row of the NetworkDNS table through ORMLite. Each row holds the IPv4 and IPv6 DNS
 * addresses, dynamic flags and server lists as nullable Strings, tagged with emailId.
 */
package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "NetworkDNS")
class NetworkDNSDBModel {
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "dnsipv4Address")
    var dnsipv4Address: String? = null

    @DatabaseField(columnName = "dnsipv6Address")
    var dnsipv6Address: String? = null

    @DatabaseField(columnName = "dynamicv4")
    var dynamicv4: String? = null

    @DatabaseField(columnName = "dynamicv6")
    var dynamicv6: String? = null

    @DatabaseField(columnName = "dnsipv4servers")
    var dnsipv4servers: String? = null

    @DatabaseField(columnName = "dnsipv6servers")
    var dnsipv6servers: String? = null

    /**
     * Joins the fields with no separator between them, so the output reads like
     * dynamicv4='a'dynamicv6='b'. The address and servers pairs follow, and null fields print as
     * null.
     */
    override fun toString(): String {
        return ("NetworkDNSModel \ndynamicv4='" + dynamicv4 + "'"
                + "dynamicv6='" + dynamicv6 + "'"
                + "dnsipv4Address='" + dnsipv4Address + "'"
                + "dnsipv6Address='" + dnsipv6Address + "'"
                + "dnsipv4servers='" + dnsipv4servers + "'"
                + "dnsipv6servers='" + dnsipv6servers + "'")
    }
}
