/*
 * Binds a screen-map entry whose screenId is always MapEntry.WiredSatelliteOne.
 */
package com.calbevel.telco.ui.screenmap

class WiredSatelliteOneScreen : ScreenMapEntry(MapEntry.WiredSatelliteOne)
