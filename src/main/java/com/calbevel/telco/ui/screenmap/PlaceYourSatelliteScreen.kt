/*
 * Passes MapEntry.PlaceYourSatellite to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class PlaceYourSatelliteScreen : ScreenMapEntry(MapEntry.PlaceYourSatellite) {
}
