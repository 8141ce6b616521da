/*
 * Passes MapEntry.PlacementPagerFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class PlacementPager : ScreenMapEntry(MapEntry.PlacementPagerFragment) {
}
