/*
 * Receives a picked time both as display text and as 24-hour text, along with mTimeType.
 */
package com.calbevel.telco.mvp.view.parentalcontrol

interface TimePickerListener {
    fun setStartEndTime(selectedTime: String, hour24Time: String, mTimeType: String)
}
