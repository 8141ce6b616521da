/*
 * Passes MapEntry.CreateWifiFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class CreateWifi : ScreenMapEntry(MapEntry.CreateWifiFragment) {
}
