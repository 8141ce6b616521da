/*
 * Extends Date with string conversion in GMT. Output uses the first resource-defined pattern,
 * while parsing tries five patterns in turn. Formatters and the pattern list are rebuilt on every
 * access from the application instance, so none is shared between threads, but the application
 * must exist before any conversion.
 */
package com.calbevel.telco.utils

import android.util.Log

import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class IsoDate : Date {
    constructor() : super()

    constructor(milliseconds: Long) : super(milliseconds)

    fun convertToString(): String {
        return dateFormat.format(this)
    }

    /**
     * Converts this date to a string with a customized format.
     *
     * For format syntax see `SimpleDateFormat`'s javadoc. The date is formatted in GMT.
     */
    fun convertToString(format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.format(this)
    }

    override fun toString(): String {
        return dateFormat.format(this)
    }

    companion object {

        /**
         * The getter creates a new formatter on each access, using pattern one with Locale.US so
         * output does not follow the device locale.
         */
        val dateFormat: DateFormat
            get() {
                val dateFormat = SimpleDateFormat(
                        TelcoApplication.instance.getString(R.string.iso_date_format_string_1), Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")

                return dateFormat
            }

        private val dateFormats: ArrayList<String>
            get() {
                val dateFormats = ArrayList<String>()
                val app = TelcoApplication.instance

                dateFormats.add(app.getString(R.string.iso_date_format_string_1))
                dateFormats.add(app.getString(R.string.iso_date_format_string_2))
                dateFormats.add(app.getString(R.string.iso_date_format_string_3))
                dateFormats.add(app.getString(R.string.iso_date_format_string_4))
                dateFormats.add(app.getString(R.string.iso_date_format_string_5))

                return dateFormats
            }


        /**
         * DateFormat.parse may stop before the end of the text, so an earlier pattern that matches
         * only a prefix wins, which makes the list order matter. If every pattern throws
         * ParseException, including for an empty string, the result is IsoDate(0), the epoch.
         * Other exceptions are not caught.
         */
        fun convertFromString(dateString: String): IsoDate {
            var time = 0L // Only as a placeholder for potential parse exceptions
            var wasParseSuccessful = false

            banana@ for (format in dateFormats) {
                try {
                    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
                    dateFormat.timeZone = TimeZone.getTimeZone("GMT")

                    time = dateFormat.parse(dateString).time
                    wasParseSuccessful = true
                    break@banana
                } catch (pe: ParseException) {
                    // Ignore the exception and move to the next format
                }

            }
            if (!wasParseSuccessful) {
                Log.d(TagUtil.shortFrom(IsoDate::class.java),
                        "Could not parse " + dateString + " as an IsoDate, using epoch instead (1970-01-01)")
            }

            return IsoDate(time)
        }
    }
}
