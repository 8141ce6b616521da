/*
 * Passes MapEntry.PlacementListFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class PlacementList : ScreenMapEntry(MapEntry.PlacementListFragment) {
}
