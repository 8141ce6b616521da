/*
 * Binds a screen-map entry whose screenId is always MapEntry.DuplicateDeviceFound.
 */
package com.calbevel.telco.ui.screenmap

class ScreenDuplicateDeviceFound : ScreenMapEntry(MapEntry.DuplicateDeviceFound)
