/*
 * Binds a screen-map entry whose screenId is always MapEntry.TypeOfSatelliteConnection.
 */
package com.calbevel.telco.ui.screenmap

class TypeOfSatelliteConnectionScreen : ScreenMapEntry(MapEntry.TypeOfSatelliteConnection)
