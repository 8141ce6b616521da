/*
 * Passes MapEntry.MaxPowerExtenderFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class MaxPowerExtender : ScreenMapEntry(MapEntry.MaxPowerExtenderFragment) {
}
