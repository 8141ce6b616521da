/*
 * Passes MapEntry.CongratulationsFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class CongratulationsScreen : ScreenMapEntry(MapEntry.CongratulationsFragment) {
}
