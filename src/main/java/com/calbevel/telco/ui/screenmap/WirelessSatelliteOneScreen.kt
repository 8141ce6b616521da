/*
 * Binds a screen-map entry whose screenId is always MapEntry.WirelessSatelliteOne.
 */
package com.calbevel.telco.ui.screenmap

class WirelessSatelliteOneScreen : ScreenMapEntry(MapEntry.WirelessSatelliteOne)
