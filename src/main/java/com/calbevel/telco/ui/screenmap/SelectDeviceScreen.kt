/*
 * Binds a screen-map entry whose screenId is always MapEntry.SelectDeviceFragment.
 */
package com.calbevel.telco.ui.screenmap

class SelectDeviceScreen : ScreenMapEntry(MapEntry.SelectDeviceFragment)
