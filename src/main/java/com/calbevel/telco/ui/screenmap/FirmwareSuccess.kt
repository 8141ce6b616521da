/*
 * Passes MapEntry.FirmwareSuccessFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class FirmwareSuccess : ScreenMapEntry(MapEntry.FirmwareSuccessFragment) {
}
