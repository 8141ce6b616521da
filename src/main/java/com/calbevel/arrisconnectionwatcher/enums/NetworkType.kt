/*
 * Enumerates network kinds, unknown, cellular or Wi-Fi, each with numeric value and display text.
 */
package com.calbevel.arrisconnectionwatcher.enums

enum class NetworkType (val ordinalValue:Int,val friendlyString:String)
{
    UNKNOWN (0,"No Network"),
    MOBILE(1,"Cellular Connection"),
    WIFI(2,"WIFI Connection")
}
