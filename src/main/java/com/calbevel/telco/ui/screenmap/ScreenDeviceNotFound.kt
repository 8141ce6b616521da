/*
 * Binds a screen-map entry whose screenId is always MapEntry.DeviceNotFoundFragment.
 */
package com.calbevel.telco.ui.screenmap

class ScreenDeviceNotFound : ScreenMapEntry(MapEntry.DeviceNotFoundFragment)
