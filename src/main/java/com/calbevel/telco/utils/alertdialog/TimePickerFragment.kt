package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A timeListPosition of -1 starts the picker at the current time. Any other value requires
 * changeTime24Format as "HH:mm", for example "07:05".
 */
class TimePickerFragment (tvTime: TextView, timeListPosition: Int, changeTime24Format: String): DialogFragment(),
    TimePickerDialog.OnTimeSetListener {

    private val mTVTime: TextView = tvTime
    private val mTimeListPosition: Int = timeListPosition
    private val mChangeTime24Format: String = changeTime24Format

    /**
     * Creating Dialog of TimePicker
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        var hour = c[Calendar.HOUR_OF_DAY]
        var minute = c[Calendar.MINUTE]

        // Take the initial time from the given "HH:mm" string
        if (mTimeListPosition != -1) {
            // A value without ":" throws an index error, and non-numeric parts throw
            // NumberFormatException.
            val timeHH = mChangeTime24Format.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val TimeHH = timeHH[0].trim { it <= ' ' }
            val timeMM = mChangeTime24Format.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val TimeMM = timeMM[1].trim { it <= ' ' }
            hour = TimeHH.toInt()
            minute = TimeMM.toInt()
        }

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, TimePickerDialog.THEME_HOLO_LIGHT, this, hour, minute, false)
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        var hourOfDay = hourOfDay
        // Converts the 24-hour value to 12-hour with AM/PM. For example, 13:05 becomes "01:05 PM",
        // hour 12 becomes "12 PM" and hour 0 becomes "12 AM".
        val amPm = if (hourOfDay > 11) {
            "PM"
        } else {
            "AM"
        }
        if (hourOfDay > 11) {
            hourOfDay -= 12
        }
        if (hourOfDay == 0) {
            hourOfDay = 12
        }
        val time: String
        // Pads single digits with a zero, so 9:5 becomes "09:05".
        time = if (minute < 10) {
            if (hourOfDay < 10) {
                "0$hourOfDay:0$minute $amPm"
            } else {
                "$hourOfDay:0$minute $amPm"
            }
        } else {
            if (hourOfDay < 10) {
                "0$hourOfDay:$minute $amPm"
            } else {
                "$hourOfDay:$minute $amPm"
            }
        }
        mTVTime.text = time
    }
}
