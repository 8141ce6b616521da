/*
 * Holds mutable process-wide settings in a singleton, and routerTimeZone stays null until
 * assigned.
 */
package com.calbevel.telco.utils

import java.util.TimeZone

object ApplicationUtils {
    var isNetworkDisconnectionEnable: Boolean = false
    var routerTimeZone : TimeZone? = null
}
