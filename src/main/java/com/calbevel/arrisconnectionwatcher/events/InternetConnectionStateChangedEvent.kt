/*
 * Bundles a network type with an internet connection state as one event whose two values are fixed
 * at construction.
 */
package com.calbevel.arrisconnectionwatcher.events

import com.calbevel.arrisconnectionwatcher.enums.InternetConnectionState
import com.calbevel.arrisconnectionwatcher.enums.NetworkType

class InternetConnectionStateChangedEvent (val networkType: NetworkType,val internetConnectionState: InternetConnectionState)
{

}
