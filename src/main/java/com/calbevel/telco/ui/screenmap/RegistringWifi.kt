/*
 * Binds a screen-map entry whose screenId is always MapEntry.RegistringWifiFragment.
 */
package com.calbevel.telco.ui.screenmap

class RegistringWifi : ScreenMapEntry(MapEntry.RegistringWifiFragment)
