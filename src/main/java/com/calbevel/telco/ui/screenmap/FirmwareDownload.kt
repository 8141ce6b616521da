/*
 * Passes MapEntry.FirmwareDownloadFragment to ScreenMapEntry; the subclass adds no members.
 */
package com.calbevel.telco.ui.screenmap

class FirmwareDownload : ScreenMapEntry(MapEntry.FirmwareDownloadFragment) {
}
