/*
 * ORMLite row linking a BSSID and router MAC to a user through the foreign USERID column.
 */
package com.calbevel.telco.ormlite.model.networkmap

import com.calbevel.telco.database.entity.UserInfoDB
import com.j256.ormlite.field.DatabaseField

class BSSIDValuesForUser {
    @DatabaseField(columnName = "BSSIDID", generatedId = true)
    var id = 0

    @DatabaseField(columnName = "BSSID")
    var bssid: String? = null

    @DatabaseField(columnName = "routerMac")
    var routerMAc: String? = null

    /**
     * Without auto-refresh, a loaded UserInfoDB holds only its USERID until it is refreshed.
     */
    @DatabaseField(columnName = "USERID", foreign = true,foreignColumnName = "USERID")
    var userInfo: UserInfoDB? = null

}
