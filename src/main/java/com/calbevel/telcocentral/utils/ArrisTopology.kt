/*
 * Holds shared device settings and firmware details in companion-object fields that any caller can
 * read or write directly. Time zone and firmware updates lock the companion object, while
 * getTimeZone reads without a lock and falls back to a default model when none has been set.
 */
package com.calbevel.telcocentral.utils

import com.android.dmkmodule.models.response.Firmware
import com.android.dmkmodule.models.response.TimeZoneModel

class ArrisTopology {
    companion object {

       internal var timeZoneModel : TimeZoneModel? = null
        var LEDEnabled : Int = 0

        var ledBrightness: Int = 0

        var swVersion: String? = null

        var extenderFw: String? = null

        var changeLog : String?= null

        var latestVersion : String? = null

        fun setTimeZone(timeZone: TimeZoneModel) {
            synchronized(this) {
                timeZoneModel = timeZone
            }
        }

        /**
         * While no time zone is set, each call builds a new TimeZoneModel that is never stored, so
         * callers get separate default instances.
         */
        fun getTimeZone() : TimeZoneModel {
            timeZoneModel?.let {
                return timeZoneModel!!
            }?:run {
                return TimeZoneModel()
            }
        }

        public fun setFirware(firmWare: Firmware){
            synchronized(ArrisTopology){
                // A firmware entry without an HNE IP address belongs to the extender
                if(firmWare.hneIpAddress == null) {
                    extenderFw = firmWare.swVersion
                } else {
                    swVersion = firmWare.swVersion
                }
                // These two fields are replaced for both extender and gateway entries, so they
                // always hold the values from the most recent firmware passed in.
                changeLog = firmWare.changeLog
                latestVersion = firmWare.latSwVersion
            }
        }

    }

}
