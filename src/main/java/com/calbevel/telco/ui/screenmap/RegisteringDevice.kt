/*
 * Binds a screen-map entry whose screenId is always MapEntry.RegisteringDeviceFragment.
 */
package com.calbevel.telco.ui.screenmap

class RegisteringDevice : ScreenMapEntry(MapEntry.RegisteringDeviceFragment)
