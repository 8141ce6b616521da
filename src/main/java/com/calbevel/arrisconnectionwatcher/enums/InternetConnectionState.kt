/*
 * Enumerates internet access as available or unavailable, with numeric value and display text.
 */
package com.calbevel.arrisconnectionwatcher.enums

enum class InternetConnectionState (val ordinalValue:Int,val friendlyString:String)
{
    AVAILABLE (1,"Internet Access"),
    UNAVAILABLE(2,"No Internet Access")
}
