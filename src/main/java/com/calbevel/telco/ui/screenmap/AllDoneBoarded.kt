/*
 * Passes MapEntry.AllDoneBoardedFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class AllDoneBoarded : ScreenMapEntry(MapEntry.AllDoneBoardedFragment) {
}
