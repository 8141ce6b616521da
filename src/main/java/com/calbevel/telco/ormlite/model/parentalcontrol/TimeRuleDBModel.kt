package com.calbevel.telco.ormlite.model.parentalcontrol

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

/**
 * One time block of a parental control profile, copied field for field from the router's
 * TimeRuleModel. This is Serializable because PCProfileDBModel stores lists of it as a
 * serialized blob. Changing its fields can make rows already stored unreadable.
 */
@DatabaseTable(tableName = "TIMERULE")
class TimeRuleDBModel() : Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    var id = 0

    @DatabaseField(columnName = "IDX")
    var idx: String? = null

    /**
     * "1" when the block is on. The text is kept as the router sends it.
     */
    @DatabaseField(columnName = "ENABLE")
    var enable: String? = null

    /**
     * Times are "HH:mm" text as the router sends them.
     */
    @DatabaseField(columnName = "STARTTIME")
    var startTime: String? = null

    @DatabaseField(columnName = "ENDTIME")
    var endTime: String? = null

    /**
     * The router's day list, read by ParentalControlUtils.updateLogicDays.
     */
    @DatabaseField(columnName = "DAYS")
    var days: String? = null
}
