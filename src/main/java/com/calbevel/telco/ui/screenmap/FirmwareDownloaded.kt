/*
 * Passes MapEntry.FirmwareDownloadedFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class FirmwareDownloaded : ScreenMapEntry(MapEntry.FirmwareDownloadedFragment) {
}
