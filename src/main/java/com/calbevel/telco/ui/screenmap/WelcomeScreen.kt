package com.calbevel.telco.ui.screenmap

/**
 * Sets screenId to WelcomeScreenFragment. WifiSettingScreen starts with the same value.
 */
class WelcomeScreen : ScreenMapEntry(MapEntry.WelcomeScreenFragment)
