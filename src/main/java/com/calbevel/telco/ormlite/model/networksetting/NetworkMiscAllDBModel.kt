package com.calbevel.telco.ormlite.model.networksetting

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Stored router misc settings, the NETWORKMISC object of the router's reply
 * (NetworkMiscAllModel). The flag is nullable text, as the router sends it.
 */
@DatabaseTable(tableName = "NetworkMiscAll")
class NetworkMiscAllDBModel {

    /**
     * The database assigns id on insert, and 0 means the row has not been created yet.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0

    @DatabaseField(columnName = "email_id")
    var emailId: String? = null

    @DatabaseField(columnName = "UPNP_ENABLE")
    var upnpEnable: String? = null
}
