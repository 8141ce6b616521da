/*
 * Passes MapEntry.ExtenderCongratulationFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class ExtenderCongratulation : ScreenMapEntry(MapEntry.ExtenderCongratulationFragment) {
}
