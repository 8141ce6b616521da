/*
 * Passes MapEntry.CheckFirmwareFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class CheckFirmware : ScreenMapEntry(MapEntry.CheckFirmwareFragment)  {
}
