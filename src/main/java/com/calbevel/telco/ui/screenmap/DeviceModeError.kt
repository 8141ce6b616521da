/*
 * Passes MapEntry.DeviceModeErrorFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class DeviceModeError : ScreenMapEntry(MapEntry.DeviceModeErrorFragment) {
}
