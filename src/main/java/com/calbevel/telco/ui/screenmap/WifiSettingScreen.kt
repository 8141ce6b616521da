package com.calbevel.telco.ui.screenmap

/**
 * Starts with WelcomeScreenFragment, not WifiSettingFragment, so it matches WelcomeScreen by
 * screenId.
 */
class WifiSettingScreen : ScreenMapEntry(MapEntry.WelcomeScreenFragment)
