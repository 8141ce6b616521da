/*
 * Plain day-selection holder with no Gson names: seven weekday flags, an every-day flag and a days
 * string, with all flags starting false.
 */
package com.android.dmkmodule.models.request

class TimeBlockModel {
    var isMonday: Boolean = false
    var isTuesday: Boolean = false
    var isWednesday: Boolean = false
    var isThursday: Boolean = false
    var isFriday: Boolean = false
    var isSaturday: Boolean = false
    var isSunday: Boolean = false
    var isEveryDay: Boolean = false
    var daysSelected: String = ""
}
