package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Stored WAN link aggregation (LAG/LAC) state, the WANLAG object of the router's reply
 * (WANLAGModel). The flag is nullable text, as the router sends it.
 */
@DatabaseTable(tableName = "WanLagLac")
class WanLagLacDBModel {

    /**
     * The database assigns id on insert, and 0 means the row has not been created yet.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "ENABLE")
    var enable: String? = null
}
