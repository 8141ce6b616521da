package com.calbevel.telco.ui.screenmap

/**
 * Sets screenId to WifiSettingFragment.
 */
class WifiSettingScreen : ScreenMapEntry(MapEntry.WifiSettingFragment)
